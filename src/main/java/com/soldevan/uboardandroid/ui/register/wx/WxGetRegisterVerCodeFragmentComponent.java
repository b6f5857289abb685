/*
 * Declares how the injector fills a WxGetRegisterVerCodeFragment's injected members.
 */
package com.soldevan.uboardandroid.ui.register.wx;

public interface WxGetRegisterVerCodeFragmentComponent {
  void injectFragment(WxGetRegisterVerCodeFragment WxGetRegisterVerCodeFragment);
}
