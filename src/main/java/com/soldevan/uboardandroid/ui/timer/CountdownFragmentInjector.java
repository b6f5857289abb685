/*
 * Declares the single injection entry point for a countdown fragment.
 */
package com.soldevan.uboardandroid.ui.timer;

public interface CountdownFragmentInjector {
  void inject(CountdownFragment fragment);
}
