/*
 * Declares the single method that fills a CloudPortraitActivity's injected members.
 */
package com.soldevan.uboardandroid.ui.cloud;

public interface CloudPortraitActivityInjector {
  void inject(CloudPortraitActivity activity);
}
