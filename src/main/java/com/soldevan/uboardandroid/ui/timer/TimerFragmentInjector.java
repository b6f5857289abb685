/*
 * Declares the single injection entry point for the timer fragment.
 */
package com.soldevan.uboardandroid.ui.timer;

public interface TimerFragmentInjector {
  void inject(TimerFragment fragment);
}
