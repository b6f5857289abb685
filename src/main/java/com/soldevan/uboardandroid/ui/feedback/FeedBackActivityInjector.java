package com.soldevan.uboardandroid.ui.feedback;

// Injects the dependencies of FeedBackActivity
public interface FeedBackActivityInjector {
    /**
     * The object returned by f() is cast to this type, so it must implement it.
     */
    void inject(FeedBackActivity activity);
}
