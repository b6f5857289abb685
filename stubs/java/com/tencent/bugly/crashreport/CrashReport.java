/*
 * Stand-in for Bugly's CrashReport (com.tencent.bugly.crashreport). The served SDK would send crash
 * reports to its vendor's servers by itself, so this plain stand-in replaces it: initCrashReport
 * only records that it was called, with its app id and debug flag.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static String appId;
    public static boolean debug;

    public static void initCrashReport(Context context, String appId, boolean debug) {
        CrashReport.appId = appId;
        CrashReport.debug = debug;
    }
}
