package com.soldevan.uboardandroid.ui.download;

// Injects the dependencies of DownloadListActivity
public interface DownloadListActivityInjector {
    /**
     * The object returned by f() is cast to this type, so it must implement it.
     */
    void inject(DownloadListActivity activity);
}
