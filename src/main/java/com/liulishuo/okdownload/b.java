package com.liulishuo.okdownload;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * realCause in b and failedCause in d may be null. The info arguments in c and d must not be.
 */
public interface b {

    void b(DownloadTask task, EndCause cause, @Nullable Exception realCause);

    void a(DownloadTask task);

    void c(@NonNull DownloadTask task, @NonNull BreakpointInfo info);

    void d(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @Nullable ResumeFailedCause failedCause);
}
