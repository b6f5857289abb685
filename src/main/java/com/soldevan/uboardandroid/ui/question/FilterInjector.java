package com.soldevan.uboardandroid.ui.question;

/** Component interface that injects the dependencies of a {@link FilterActivity}. */
public interface FilterInjector {
  /**
   * The component from generatedComponent must implement this, or the cast in injectMembers fails.
   */
  void inject(FilterActivity activity);

}
