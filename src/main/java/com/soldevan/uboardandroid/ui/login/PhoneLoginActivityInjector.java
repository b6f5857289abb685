/*
 * Injection hook the activity component is cast to, so PhoneLoginActivity receives its
 * dependencies.
 */
package com.soldevan.uboardandroid.ui.login;

public interface PhoneLoginActivityInjector {
    void inject(PhoneLoginActivity activity);
}
