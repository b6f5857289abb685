/*
 * Lets a fragment's component inject dependencies into an UnLoginFragment.
 */
package com.soldevan.uboardandroid.ui.main;

public interface UnLoginFragmentInjector {
    void injectUnLoginFragment(UnLoginFragment unLoginFragment);
}
