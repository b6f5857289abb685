/*
 * Lets the activity component inject dependencies into an EditinformationActivity.
 */
package com.soldevan.uboardandroid.ui.my;

public interface EditinformationActivityInjector {
  void inject(EditinformationActivity activity);
}
