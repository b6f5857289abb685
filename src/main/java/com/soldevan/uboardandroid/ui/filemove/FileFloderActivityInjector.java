package com.soldevan.uboardandroid.ui.filemove;

/** Injects dependencies into a {@link FileFloderActivity}. */
public interface FileFloderActivityInjector {
  /**
   * Called once from inject(); the component returned by f() must implement this.
   */
  void injectFileFloderActivity(FileFloderActivity activity);
}
