/*
 * Entry point that Hilt_ScanActivity casts its component to, so it can inject a ScanActivity
 * during onCreate.
 */
package com.soldevan.uboardandroid.ui.scan;

public interface ScanActivityInjector {
   void inject(ScanActivity activity);
}
