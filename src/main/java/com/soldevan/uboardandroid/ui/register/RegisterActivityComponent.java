/*
 * Declares how the injector fills a RegisterActivity's injected members.
 */
package com.soldevan.uboardandroid.ui.register;

public interface RegisterActivityComponent {
  void injectActivity(RegisterActivity RegisterActivity);
}
