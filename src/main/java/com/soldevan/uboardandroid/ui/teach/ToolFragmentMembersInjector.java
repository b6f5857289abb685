package com.soldevan.uboardandroid.ui.teach;

/** Injects the dependencies of {@link ToolFragment}. */
public interface ToolFragmentMembersInjector {
  /**
   * Implementations set the injected members on the given fragment.
   */
  void injectToolFragment(ToolFragment toolFragment);
}
