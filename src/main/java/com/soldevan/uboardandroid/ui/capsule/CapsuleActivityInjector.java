/*
 * Declares the single method that fills a CapsuleActivity's injected members.
 */
package com.soldevan.uboardandroid.ui.capsule;

public interface CapsuleActivityInjector {
  void inject(CapsuleActivity activity);
}
