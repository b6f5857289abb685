package com.soldevan.uboardandroid.ui.question;

/** Component interface that injects the dependencies of a {@link TestQuestionActivity}. */
public interface TestQuestionInjector {
  /**
   * The component from generatedComponent must implement this, or the cast in injectMembers fails.
   */
  void inject(TestQuestionActivity activity);

}
