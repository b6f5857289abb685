/*
 * Lets an activity's component inject dependencies into a MainMenuActivity.
 */
package com.soldevan.uboardandroid.ui.main;

public interface MainMenuActivityInjector {
    void injectMainMenuActivity(MainMenuActivity mainMenuActivity);
}
