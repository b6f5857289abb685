package com.liulishuo.okdownload;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/**
 * Every method receives the task first. Block indices and byte counts are annotated as
 * non-negative.
 */
public interface a {
    void k(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause);

    void n(@NonNull DownloadTask task, int blockCount, @NonNull Map<String, List<String>> responseHeaderFields);

    void a(@NonNull DownloadTask task);

    void p(@NonNull DownloadTask task, @IntRange(from = 0) int blockIndex, @NonNull Map<String, List<String>> responseHeaderFields);

    void l(@NonNull DownloadTask task, @IntRange(from = 0) int blockIndex, int responseCode, @NonNull Map<String, List<String>> requestHeaderFields);

    /**
     * Of all the parameters here, only realCause is marked nullable.
     */
    void b(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause);

    void e(@NonNull DownloadTask task, @NonNull BreakpointInfo info);

    void h(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields);

    /**
     * contentLength, and the increaseBytes and currentOffset values below, must be zero or
     * greater.
     */
    void j(@NonNull DownloadTask task, @IntRange(from = 0) int blockIndex, @IntRange(from = 0) long contentLength);

    void c(@NonNull DownloadTask task, @IntRange(from = 0) int blockIndex, @IntRange(from = 0) long increaseBytes);

    void d(@NonNull DownloadTask task, @IntRange(from = 0) int blockIndex, @IntRange(from = 0) long currentOffset);
}
