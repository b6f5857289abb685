/*
 * Contract the generated component must meet so that inject() can populate a ResponderActivity.
 */
package com.soldevan.uboardandroid.ui.answer;

public interface ResponderActivityInjector {
  void inject(ResponderActivity activity);
}
