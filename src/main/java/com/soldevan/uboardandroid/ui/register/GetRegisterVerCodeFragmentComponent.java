/*
 * Declares how the injector fills a GetRegisterVerCodeFragment's injected members.
 */
package com.soldevan.uboardandroid.ui.register;

public interface GetRegisterVerCodeFragmentComponent {
  void injectFragment(GetRegisterVerCodeFragment GetRegisterVerCodeFragment);
}
