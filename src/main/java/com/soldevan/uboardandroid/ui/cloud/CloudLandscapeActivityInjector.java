/*
 * Declares the single method that fills a CloudLandscapeActivity's injected members.
 */
package com.soldevan.uboardandroid.ui.cloud;

public interface CloudLandscapeActivityInjector {
  void inject(CloudLandscapeActivity activity);
}
