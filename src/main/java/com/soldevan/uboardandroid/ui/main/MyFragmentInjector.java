/*
 * Lets a fragment's component inject dependencies into a MyFragment.
 */
package com.soldevan.uboardandroid.ui.main;

public interface MyFragmentInjector {
    void injectMyFragment(MyFragment myFragment);
}
