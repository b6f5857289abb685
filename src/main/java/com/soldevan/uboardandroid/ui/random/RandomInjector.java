package com.soldevan.uboardandroid.ui.random;

/** Component interface that injects the dependencies of a {@link RandomActivity}. */
public interface RandomInjector {
  /**
   * The component from generatedComponent must implement this, or the cast in injectMembers fails.
   */
  void inject(RandomActivity activity);

}
