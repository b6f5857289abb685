package com.soldevan.uboardandroid.ui.question;

/** Component interface that injects the dependencies of an {@link ErrorCorrectionActivity}. */
public interface ErrorCorrectionInjector {
  /**
   * The component from generatedComponent must implement this, or the cast in injectMembers fails.
   */
  void inject(ErrorCorrectionActivity activity);

}
