/*
 * Stand-in for the X5/TBS web SDK (com.tencent.smtt). The served SDK would download its browser core
 * from its vendor's servers by itself, so this plain stand-in replaces it and the platform's
 * android.webkit.WebView does the work.
 */
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
