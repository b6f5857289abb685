package com.soldevan.uboardandroid.ui.find;

/** Injects dependencies into a {@link FindActivity}. */
public interface FindActivityInjector {
  /**
   * Called once from inject(); the component returned by f() must implement this.
   */
  void injectFindActivity(FindActivity activity);
}
