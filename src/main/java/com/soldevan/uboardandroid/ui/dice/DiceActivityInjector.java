/*
 * Declares the single method that fills a DiceActivity's injected members.
 */
package com.soldevan.uboardandroid.ui.dice;

public interface DiceActivityInjector {
  void inject(DiceActivity activity);
}
