/*
 * Declares how the injector fills a WxSetLoginInfoFragment's injected members.
 */
package com.soldevan.uboardandroid.ui.register.wx;

public interface WxSetLoginInfoFragmentComponent {
  void injectFragment(WxSetLoginInfoFragment WxSetLoginInfoFragment);
}
