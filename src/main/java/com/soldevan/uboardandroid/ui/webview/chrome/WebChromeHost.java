/*
 * Lets WebViewChromeClient reach its screen. The host supplies the fullscreen video container and
 * loading view, receives progress, title and fullscreen enter and exit calls, and launches pickers
 * for a result. The client casts it to WebViewActivity.
 */
package com.soldevan.uboardandroid.ui.webview.chrome;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;

public interface WebChromeHost {

    FrameLayout getVideoContainer();

    View getVideoLoadingProgressView();

    boolean shouldOverrideUrl(String url);

    void fullViewAddView(View view);

    void setRequestedOrientation(int requestedOrientation);

    void startActivityForResult2(final Intent intent, final int code);

    void updateProgress (int newProgress);

    void updateTitle(WebView view, String title);

    void onPageUpdated(WebView view, String text);

    void onFullscreenEntered();

    void onFullscreenEnteringCompat();

    void onFullscreenExited();

    void onFullscreenExiting();
}
