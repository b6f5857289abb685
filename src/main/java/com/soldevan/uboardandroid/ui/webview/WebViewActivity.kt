/*
 * Shows the page named by the "url" intent extra in the SDK's WebView, with a title bar, a
 * progress bar and full-screen video. WebViewChromeClient and CustomWebViewClient call back
 * through the WebChromeHost methods to update the title and progress, route URLs and drive the
 * full-screen container. After each page update, JavaScript snippets attach click handlers to img
 * and li elements and report the page HTML to window.injectedObject. Full-screen content is placed
 * in a FullscreenHolder added to the decor view, and the back key leaves full-screen before going
 * back in the page history. Lifecycle methods forward pause and resume to the WebView and tear it
 * down in onDestroy.
 */
package com.soldevan.uboardandroid.ui.webview

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.PixelFormat
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.databinding.ActivityWebViewBinding
import com.soldevan.uboardandroid.ui.webview.chrome.CustomWebViewClient
import com.soldevan.uboardandroid.ui.webview.chrome.WebChromeHost
import com.soldevan.uboardandroid.ui.webview.chrome.WebViewChromeClient
import com.soldevan.uboardandroid.utils.NetworkUtils
import com.soldevan.uboardandroid.utils.UrlUtils
import com.soldevan.uboardandroid.widget.FullscreenHolder
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity<ActivityWebViewBinding>(), WebChromeHost {

    /**
     * Read in initView, so initView must run before initData loads it. It stays null when the
     * extra is missing.
     */
    private var url: String? = null
    private var fullscreenContainer: FrameLayout? = null
    /**
     * Kept in a field because exitFullscreen, onActivityResult and onKeyDown all call into it.
     */
    private var chromeClient: WebViewChromeClient? = null

    override fun initView() {
        binding.setClickListener(this)
        url = intent?.getStringExtra("url")
        window.setFormat(PixelFormat.TRANSLUCENT)
    }

    override fun initData() {
        setTitleBarVisible(false)

        binding.progressBar.setColor("#087BF2")
        binding.progressBar.show()

        binding.webview.run {
            settings.apply {
                setLoadWithOverviewMode(true)
                setUseWideViewPort(true)
                setSaveFormData(true)
                setSupportZoom(true)
                setBuiltInZoomControls(true)
                setDisplayZoomControls(false)
                setAppCacheEnabled(true)
                setCacheMode(WebSettings.LOAD_DEFAULT)
                setUseWideViewPort(true)
                setJavaScriptEnabled(true)
                setBlockNetworkImage(false)
                setDomStorageEnabled(true)
                setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
                setSupportMultipleWindows(true)
                // The mixed-content setting exists only from API 21 and takes the platform
                // WebSettings constant.
                if (Build.VERSION.SDK_INT >= 21) {
                    setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
                }
                // Text zoom is fixed at 100 percent.
                setTextZoom(100)
            }

            chromeClient = WebViewChromeClient(this@WebViewActivity)
            webChromeClient = chromeClient
            webViewClient = CustomWebViewClient(this@WebViewActivity)
            // The URL is loaded only after both clients are attached, so the first load already
            // reports title, progress and page updates.
            loadUrl(this@WebViewActivity.url)

        }
    }

    override fun initObserver() {

    }

    override fun getLayoutId(): Int = R.layout.activity_web_view


    override fun updateTitle(view: WebView, title: String) {
        binding.tvTitle.text = title
    }

    override fun updateProgress(progress: Int) {
        binding.progressBar.setWebProgress(progress)
    }


    /**
     * The four full-screen callbacks run as a pair of swaps: entering hides the WebView and then
     * shows the container, and exiting hides the container and then shows the WebView again.
     */
    override fun onFullscreenEnteringCompat() {
        binding.webview.visibility = View.INVISIBLE
    }

    override fun onFullscreenEntered() {
        fullscreenContainer!!.visibility = View.VISIBLE
    }

    override fun onFullscreenExiting() {
        fullscreenContainer!!.visibility = View.GONE
    }

    override fun onFullscreenExited() {
        binding.webview.visibility = View.VISIBLE
    }

    override fun onPageUpdated(view: WebView?, url: String?) {
        // The progress bar is hidden here only when there is no network.
        if (!NetworkUtils.isNetworkConnected()) {
            binding.progressBar.hide()
        }
        // The scripts run again on every page update, because the handlers bind only to elements
        // that exist at that moment.
        injectImageClickListener()
        injectTextClickListener()
        injectJsTestCalls()
        injectShowSourceScript()
    }

    override fun shouldOverrideUrl(url: String): Boolean {
        // Returns the decision made by UrlUtils.handleUrl for this URL.
        return UrlUtils.handleUrl(this, url)
    }

    override fun startActivityForResult2(intent: Intent?, requestCode: Int) {
        startActivityForResult(intent, requestCode)
    }

    /**
     * Any earlier holder is first removed from the decor view, so only one full-screen container
     * is attached, and it wraps the given view.
     */
    override fun fullViewAddView(view: View?) {
        val decor = window.decorView as FrameLayout
        fullscreenContainer?.let { decor.removeView(it) }
        fullscreenContainer = FullscreenHolder(this)
        fullscreenContainer!!.addView(view)
        decor.addView(fullscreenContainer)
    }

    override fun getVideoLoadingProgressView(): View {
        return LayoutInflater.from(this).inflate(R.layout.video_loading_progress, null)
    }

    override fun getVideoContainer(): FrameLayout {
        // Valid only after fullViewAddView has created the container.
        return fullscreenContainer!!
    }

    fun exitFullscreen() {
        chromeClient?.onHideCustomView()
        // After the custom view is hidden, the screen is forced to portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Code 1 goes to the single-result handler and code 2 to the multi-result handler; any
        // other code is ignored.
        when (requestCode) {
            1 -> {
                chromeClient!!.onActivityResult(intent, resultCode)
            }

            2 -> {
                chromeClient!!.onActivityResultMulti(intent, resultCode)
            }

        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.image_back -> finish()
        }
    }

    override fun onDestroy() {
        if (fullscreenContainer != null) {
            fullscreenContainer!!.removeAllViews()
        }
        binding.webview.run {
            removeAllViews()
            // A blank page is loaded and loading is stopped, and both clients are detached before
            // destroy, so no callbacks reach the activity during teardown.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            stopLoading()
            webChromeClient = null
            webViewClient = null
            destroy()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back first leaves full-screen, then goes back in the web history. Otherwise the method
        // returns false and does not consume the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (chromeClient!!.hasCustomView()) {
                exitFullscreen()
                return true
            }
            if (binding.webview.canGoBack()) {
                binding.webview.goBack()
                return true
            }
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        binding.webview.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webview.run {
            onResume()
            // resumeTimers resumes JavaScript timers for every WebView in the process, not only
            // this one.
            resumeTimers()
        }
        // Landscape is kept if it was requested; any other orientation is reset to portrait.
        if (requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun injectImageClickListener() {
        // Each image click passes the image's src attribute to injectedObject.imageClick.
        evaluateJs(
            "javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    "for(var i=0;i<objs.length;i++)" +
                    "{" +
                    "objs[i].onclick=function()" +
                    "{" +
                    "window.injectedObject.imageClick(this.getAttribute(\"src\"));" +
                    "}" +
                    "}" +
                    "})()"
        )
    }

    private fun injectTextClickListener() {
        // Each li click passes its "type" and "item_pk" attributes to injectedObject.textClick.
        evaluateJs(
            "javascript:(function(){" +
                    "var objs =document.getElementsByTagName(\"li\");" +
                    "for(var i=0;i<objs.length;i++)" +
                    "{" +
                    "objs[i].onclick=function()" +
                    "{" +
                    "window.injectedObject.textClick(this.getAttribute(\"type\"),this" +
                    ".getAttribute(\"item_pk\"));" +
                    "}" +
                    "}" +
                    "})()"
        )
    }

    private fun injectJsTestCalls() {
        // These call javacalljs and javacalljswithargs, which the loaded page must define; the
        // second call passes a fixed string argument.
        evaluateJs("javascript:javacalljs()")
        evaluateJs("javascript:javacalljswithargs('android传入到网页里的数据，有参')")
    }

    private fun injectShowSourceScript() {
        // Sends the inner HTML of the root html element to injectedObject.showSource.
        evaluateJs("javascript:window.injectedObject.showSource(document.getElementsByTagName('html')[0].innerHTML);")
    }

    // evaluateJavascript needs API 19; older versions run the script through loadUrl
    private fun evaluateJs(script: String) {
        if (Build.VERSION.SDK_INT >= 19) {
            binding.webview.evaluateJavascript(script, null)
        } else {
            binding.webview.loadUrl(script)
        }
    }

}
