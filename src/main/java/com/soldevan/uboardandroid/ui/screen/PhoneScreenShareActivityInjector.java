/*
 * Entry point through which Hilt_PhoneScreenShareActivity injects a PhoneScreenShareActivity
 * during onCreate.
 */
package com.soldevan.uboardandroid.ui.screen;

public interface PhoneScreenShareActivityInjector {
   void inject(PhoneScreenShareActivity activity);
}
