/*
 * Interface the activity component is cast to when injecting AIAssistantActivity members.
 */
package com.soldevan.uboardandroid.ui.ai;

public interface AIAssistantInjector {
        void inject(AIAssistantActivity aiAssistantActivity);
}
