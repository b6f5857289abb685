package com.soldevan.uboardandroid.ui.notice;

/**
 * Hilt_NoticeFollowActivity casts its f() result to this type, so that object must implement it.
 */
public interface NoticeFollowActivityInjector {
    /** Injects the dependencies of {@link NoticeFollowActivity}. */
    void injectNoticeFollowActivity(NoticeFollowActivity activity);
}
