/*
 * Wraps the com.tencent.smtt.sdk WebView so that every constructor applies the same settings and
 * installs a default WebViewClient and WebChromeClient. configureSettings turns on JavaScript, DOM
 * storage, file access and an app cache, fits pages to the view width and fixes the text scale.
 * The two-argument constructor, which XML inflation uses, repeats initWebView's steps inline.
 */
package com.soldevan.uboardandroid.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;

public class WebView extends com.tencent.smtt.sdk.WebView {
    public WebView(Context context) {
        super(context);
        initWebView();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureSettings(Context context) {
        WebSettings webSettings = getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, compatibility mode lets a secure page load some insecure
            // subresources instead of blocking all of them.
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Together these lay the page out at its wide viewport and zoom out so the full width fits
        // the view.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(false);
        // A value of 100 keeps page text at its own size whatever the system font scale is.
        webSettings.setTextZoom(100);
        // 10 * 1024 * 1024 is 10,485,760 bytes; the cache lives in the app-private directory that
        // getDir names app_webViewCache.
        webSettings.setAppCacheMaxSize(10 * 1024 * 1024);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAppCachePath(context.getDir("webViewCache", Context.MODE_PRIVATE).getPath());
        webSettings.setAllowFileAccess(true);
        webSettings.setSavePassword(false);
        webSettings.setLoadsImagesAutomatically(true);

    }

    public WebView(Context context, AttributeSet attr) {
        super(context, attr);

        Context context1 = getContext();
        configureSettings(context1);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWebView();
    }

    /**
     * Public, so calling it again reapplies the settings and replaces both clients with fresh
     * default ones.
     */
    public void initWebView() {
        Context context1 = getContext();
        configureSettings(context1);
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }


}
