/*
 * Declares how the injector fills a SetClassInfoFragment's injected members.
 */
package com.soldevan.uboardandroid.ui.register;

public interface SetClassInfoFragmentComponent {
  void injectFragment(SetClassInfoFragment SetClassInfoFragment);
}
