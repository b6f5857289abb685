/*
 * Declares how the injector fills a SetLoginInfoFragment's injected members.
 */
package com.soldevan.uboardandroid.ui.register;

public interface SetLoginInfoFragmentComponent {
  void injectFragment(SetLoginInfoFragment SetLoginInfoFragment);
}
