/*
 * Lets the activity component inject dependencies into a RecyclebinActivity.
 */
package com.soldevan.uboardandroid.ui.my;

public interface RecyclebinActivityInjector {
  void inject(RecyclebinActivity activity);
}
