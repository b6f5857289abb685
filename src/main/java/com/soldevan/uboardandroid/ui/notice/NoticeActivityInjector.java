package com.soldevan.uboardandroid.ui.notice;

/**
 * Hilt_NoticeActivity casts its f() result to this type, so that object must implement it.
 */
public interface NoticeActivityInjector {
    /** Injects the dependencies of {@link NoticeActivity}. */
    void injectNoticeActivity(NoticeActivity activity);
}
