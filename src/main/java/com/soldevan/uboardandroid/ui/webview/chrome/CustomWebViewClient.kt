package com.soldevan.uboardandroid.ui.webview.chrome

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/** Hands the page's link loads and finished loads to the hosting screen. */
class CustomWebViewClient(private val host: WebChromeHost) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = host.shouldOverrideUrl(url)

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        host.onPageUpdated(view, url)
    }
}
