/*
 * Single-method contract through which the activity component fills in SpotlightActivity's
 * injected members.
 */
package com.soldevan.uboardandroid.ui.spotlight;

public interface SpotlightActivityInjector {
    void inject(SpotlightActivity instance);
}
