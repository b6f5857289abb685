/*
 * Lets the activity component inject dependencies into an EditNameActivity.
 */
package com.soldevan.uboardandroid.ui.my;

public interface EditNameActivityInjector {
  void inject(EditNameActivity activity);
}
