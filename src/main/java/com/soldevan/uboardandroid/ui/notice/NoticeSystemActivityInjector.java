package com.soldevan.uboardandroid.ui.notice;

/**
 * Hilt_NoticeSystemActivity casts its f() result to this type, so that object must implement it.
 */
public interface NoticeSystemActivityInjector {
    /** Injects the dependencies of {@link NoticeSystemActivity}. */
    void injectNoticeSystemActivity(NoticeSystemActivity activity);
}
