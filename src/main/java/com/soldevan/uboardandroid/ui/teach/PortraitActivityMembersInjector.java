package com.soldevan.uboardandroid.ui.teach;

/** Injects the dependencies of {@link TeachPortraitActivity}. */
public interface PortraitActivityMembersInjector {
  /**
   * Implementations set the injected members on the given activity.
   */
  void injectPortraitActivity(TeachPortraitActivity teachPortraitActivity);
}
