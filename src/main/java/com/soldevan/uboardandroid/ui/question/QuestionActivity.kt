/*
 * Loads a question bank web page in an X5 WebView, passing the stored token and the knowledge
 * point from the intent in the URL query. initView builds the base address, and onResume starts
 * the X5 service, registers two JavaScript bridges and loads the URL. After each page load, an
 * injected script sends the page title back through local_obj, and the page is reloaded when that
 * title is empty. The page can close the activity through IPrimaWebView.
 */
package com.soldevan.uboardandroid.ui.question

import android.content.Intent
import android.webkit.JavascriptInterface
import java.net.URLEncoder
import com.soldevan.uboardandroid.R
import com.soldevan.uboardandroid.base.BaseActivity
import com.soldevan.uboardandroid.databinding.ActivityQuestionBinding
import com.soldevan.uboardandroid.server.X5IntentService
import com.soldevan.uboardandroid.utils.AesCrypto
import com.soldevan.uboardandroid.utils.SharedPrefs
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class QuestionActivity :BaseActivity<ActivityQuestionBinding>() {
    /**
     * Chooses between the QuestionBank and QuestionBankMy paths, and defaults to true when the
     * extra is absent.
     */
    private var isCommon:Boolean = true
    lateinit var knowId:String
    lateinit var knowTitle:String
    lateinit var token:String
    lateinit var domainName:String
    lateinit var Url:String


    override fun getLayoutId() = R.layout.activity_question

    override fun initObserver() {
    }

    private fun startX5Service() {
        val intent = Intent()
        intent.setClass(this,X5IntentService::class.java)
        startService(intent)
    }
    override fun initView() {
        token  = SharedPrefs.readString("token")
        token= AesCrypto.decrypt(token)
        // Drops the first seven characters of the decrypted value. A value shorter than seven
        // throws StringIndexOutOfBoundsException.
        token = token.substring(7,token.length)
        isCommon = intent.getBooleanExtra("isCommon",true)
        knowId=intent.getStringExtra("knowId") ?: ""
        knowTitle=intent.getStringExtra("knowTitle") ?: ""
        val host = System.getProperty("uboard.qb", "http://questionbank.example/")
        domainName = if (isCommon) host + "QuestionBank?" else host + "QuestionBankMy?"
    }


    override fun initData() {
        setTitleBarVisible(false)
    }

    override fun onResume() {
        super.onResume()
        startX5Service()
        // This is rebuilt on every resume. Only knowTitle is URL-encoded, because a title
        // containing a space or "&" would otherwise break the query.
        Url = domainName+"token="+token+"&knowId="+knowId+"&knowTitle="+URLEncoder.encode(knowTitle, "UTF-8")
        val webView :WebView = binding.webView
        val settings: WebSettings = webView.getSettings()
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // These names must match what the page and the injected script call: window.local_obj and
        // IPrimaWebView.
        webView.addJavascriptInterface(JsSourceBridge(), "local_obj")
        webView.addJavascriptInterface(JsExitBridge(), "IPrimaWebView")
        binding.webView.loadUrl(Url)
        binding.webView.webViewClient = TitleScriptWebViewClient()

    }

    inner class JsExitBridge{
        @JavascriptInterface
        fun CallClientPhoneDeivceToExitQuestionBank(){
            // The page's JavaScript calls this to close the activity.
            this@QuestionActivity.finish()
        }
    }
    inner  class JsSourceBridge {

        // An empty title means the page did not render, so it is loaded again
        @JavascriptInterface
        fun showSource(html:String)   {
            if (html == "<head></head>")
                // JavaScript interface methods run off the UI thread, so the reload is posted to
                // it.
                runOnUiThread { binding.webView.loadUrl(Url) }
        }
    }
    class TitleScriptWebViewClient : WebViewClient() {

        // Passes the page's nav bar title back to the app through local_obj
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // The title is wrapped in head tags so that showSource can match the empty case
            // exactly. If no element has these classes, the script fails in the page and
            // showSource is not called.
            view?.loadUrl("javascript:window.local_obj.showSource(" + "'<head>'+document.getElementsByClassName('van-nav-bar__title van-ellipsis')[0].innerText+'</head>');")
        }

    }
}
