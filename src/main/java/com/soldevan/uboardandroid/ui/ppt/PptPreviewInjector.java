package com.soldevan.uboardandroid.ui.ppt;

/** Component interface that injects the dependencies of a {@link PptPreviewActivity}. */
public interface PptPreviewInjector {
  /**
   * The component from generatedComponent must implement this, or the cast in injectMembers fails.
   */
  void inject(PptPreviewActivity activity);

}
