/*
 * Declares the single injection entry point for the touch pad activity.
 */
package com.soldevan.uboardandroid.ui.touchpad;

public interface TouchPadActivityInjector {
  void inject(TouchPadActivity activity);
}
