/*
 * Lets an activity's component inject dependencies into a MainActivity.
 */
package com.soldevan.uboardandroid.ui.main;

public interface MainActivityInjector {
    void injectMainActivity(MainActivity mainActivity);
}
