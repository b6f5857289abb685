/*
 * Declares how the injector fills a WxRegisterActivity's injected members.
 */
package com.soldevan.uboardandroid.ui.register.wx;

public interface WxRegisterActivityComponent {
  void injectActivity(WxRegisterActivity WxRegisterActivity);
}
