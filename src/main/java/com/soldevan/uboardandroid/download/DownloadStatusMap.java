/*
 * Maps each download end cause's ordinal to a case number from 1 to 4, so code can branch on an
 * end cause through an int index.
 */
package com.soldevan.uboardandroid.download;

import com.liulishuo.okdownload.core.cause.EndCause;

/** Switch indices for the download end causes. */
public final class DownloadStatusMap {
    /**
     * Sized by the enum, so any cause not assigned below keeps the default 0.
     */
    public static final int[] $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause = new int[EndCause.values().length];

    static {
        $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause[EndCause.COMPLETED.ordinal()] = 1;
        $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause[EndCause.CANCELED.ordinal()] = 2;
        $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause[EndCause.ERROR.ordinal()] = 3;
        $SwitchMap$com$liulishuo$okdownload$core$cause$EndCause[EndCause.SAME_TASK_BUSY.ordinal()] = 4;
    }
}
