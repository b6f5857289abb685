/*
 * Stand-in for the X5/TBS web SDK (com.tencent.smtt). The served SDK would download its browser core
 * from its vendor's servers by itself, so this plain stand-in replaces it and the platform's
 * android.webkit.WebView does the work.
 * The init calls report at once that the core is ready, and that it is the system's web view
 * (onViewInitFinished(false)), not the X5 core.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    private static boolean coreInited;

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        preInit(context, callback);
    }

    public static void preInit(Context context, PreInitCallback callback) {
        coreInited = true;
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static boolean isTbsCoreInited() {
        return coreInited;
    }
}
