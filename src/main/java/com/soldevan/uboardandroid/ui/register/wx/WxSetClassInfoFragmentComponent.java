/*
 * Declares how the injector fills a WxSetClassInfoFragment's injected members.
 */
package com.soldevan.uboardandroid.ui.register.wx;

public interface WxSetClassInfoFragmentComponent {
  void injectFragment(WxSetClassInfoFragment WxSetClassInfoFragment);
}
