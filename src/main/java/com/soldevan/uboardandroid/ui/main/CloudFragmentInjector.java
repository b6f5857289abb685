/*
 * Lets a fragment's component inject dependencies into a CloudFragment instance.
 */
package com.soldevan.uboardandroid.ui.main;

public interface CloudFragmentInjector {
    void injectCloudFragment(CloudFragment cloudFragment);
}
