/*
 * Declares the single injection entry point for the timer activity.
 */
package com.soldevan.uboardandroid.ui.timer;

public interface TimerActivityInjector {
  void inject(TimerActivity activity);
}
