/*
 * Injection hook that the activity's component is cast to, filling a WebViewActivity's fields.
 */
package com.soldevan.uboardandroid.ui.webview;

public interface WebViewInjector {
    void injectWebView(WebViewActivity activity);

}
