package com.soldevan.uboardandroid.ui.forgetpassword;

/** Injects dependencies into a {@link ResetPasswordFragment}. */
public interface ResetPasswordFragmentInjector {
  /**
   * Called once per fragment from inject(); the component returned by f() must implement this.
   */
  void injectResetPasswordFragment(ResetPasswordFragment fragment);
}
