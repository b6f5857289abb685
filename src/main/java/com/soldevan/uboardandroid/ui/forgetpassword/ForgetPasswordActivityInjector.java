package com.soldevan.uboardandroid.ui.forgetpassword;

/** Injects dependencies into a {@link ForgetPasswordActivity}. */
public interface ForgetPasswordActivityInjector {
  /**
   * Called once from inject(); the component returned by f() must implement this.
   */
  void injectForgetPasswordActivity(ForgetPasswordActivity activity);
}
