/*
 * Lets a fragment's component inject dependencies into a PlatformFragment.
 */
package com.soldevan.uboardandroid.ui.main;

public interface PlatformFragmentInjector {
    void injectPlatformFragment(PlatformFragment platformFragment);
}
