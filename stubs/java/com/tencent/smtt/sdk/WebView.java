/*
 * Stand-in for the X5/TBS web SDK (com.tencent.smtt). The served SDK would download its browser core
 * from its vendor's servers by itself, so this plain stand-in replaces it and the platform's
 * android.webkit.WebView does the work.
 * Like the X5 view, it is a FrameLayout holding the web view that does the work (here the
 * platform's), and it passes the calls and the clients' callbacks between the two.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class WebView extends FrameLayout {
    private final android.webkit.WebView web;
    private final WebSettings settings;
    private WebViewClient webViewClient;
    private WebChromeClient webChromeClient;

    public WebView(Context context) {
        this(context, null);
    }

    public WebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        web = new android.webkit.WebView(context);
        settings = new WebSettings(web.getSettings());
        addView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public WebSettings getSettings() {
        return settings;
    }

    public WebViewClient getWebViewClient() {
        return webViewClient;
    }

    public void setWebViewClient(WebViewClient client) {
        webViewClient = client;
        // Only three callbacks reach the given client: shouldOverrideUrlLoading, onPageFinished
        // and onReceivedSslError. The X5 SDK's view also passes on others, such as onPageStarted.
        web.setWebViewClient(client == null ? new android.webkit.WebViewClient() : new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, android.webkit.WebResourceRequest request) {
                return client.shouldOverrideUrlLoading(WebView.this, request::getUrl);
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                client.onPageFinished(WebView.this, url);
            }

            @Override
            public void onReceivedSslError(android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
                // The client can only cancel. Unlike the X5 SDK's SslErrorHandler, this one has no
                // proceed, so a load with a certificate error cannot go on.
                client.onReceivedSslError(WebView.this, handler::cancel, error::getPrimaryError);
            }
        });
    }

    public WebChromeClient getWebChromeClient() {
        return webChromeClient;
    }

    public void setWebChromeClient(WebChromeClient client) {
        webChromeClient = client;
        web.setWebChromeClient(client == null ? null : new android.webkit.WebChromeClient() {
            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                client.onProgressChanged(WebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                client.onReceivedTitle(WebView.this, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                client.onShowCustomView(view, callback::onCustomViewHidden);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }

            @Override
            public View getVideoLoadingProgressView() {
                return client.getVideoLoadingProgressView();
            }

            @Override
            public Bitmap getDefaultVideoPoster() {
                return client.getDefaultVideoPoster();
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, android.webkit.ValueCallback<Uri[]> callback, FileChooserParams params) {
                // The platform's chooser parameters are dropped, and the client gets an empty
                // FileChooserParams. The X5 SDK's version carries the accept types and the mode.
                return client.onShowFileChooser(WebView.this, callback::onReceiveValue, new WebChromeClient.FileChooserParams());
            }
        });
    }

    public void loadUrl(String url) {
        web.loadUrl(url);
    }

    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        web.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        web.evaluateJavascript(script, callback == null ? null : callback::onReceiveValue);
    }

    public void addJavascriptInterface(Object object, String name) {
        web.addJavascriptInterface(object, name);
    }

    public boolean canGoBack() {
        return web.canGoBack();
    }

    public void goBack() {
        web.goBack();
    }

    public void stopLoading() {
        web.stopLoading();
    }

    public void onPause() {
        web.onPause();
    }

    public void onResume() {
        web.onResume();
    }

    public void resumeTimers() {
        web.resumeTimers();
    }

    /** Empties the web view, which stays in this frame. */
    @Override
    public void removeAllViews() {
        web.removeAllViews();
    }

    public void destroy() {
        web.destroy();
    }
}
