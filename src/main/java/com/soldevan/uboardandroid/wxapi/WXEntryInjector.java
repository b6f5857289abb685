/*
 * Populates a WXEntryActivity's injected members.
 */
package com.soldevan.uboardandroid.wxapi;

public interface WXEntryInjector {
   void inject(WXEntryActivity activity);
}
