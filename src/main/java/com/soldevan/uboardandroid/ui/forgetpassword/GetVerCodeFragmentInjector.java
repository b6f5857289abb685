package com.soldevan.uboardandroid.ui.forgetpassword;

/** Injects dependencies into a {@link GetVerCodeFragment}. */
public interface GetVerCodeFragmentInjector {
  /**
   * Called once per fragment from inject(); the component returned by f() must implement this.
   */
  void injectGetVerCodeFragment(GetVerCodeFragment fragment);
}
