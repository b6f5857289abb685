/*
 * Interface the activity component is cast to when injecting AboutActivity members.
 */
package com.soldevan.uboardandroid.ui.about;

public interface AboutActivityInjector {
        void inject(AboutActivity aboutActivity);
}
