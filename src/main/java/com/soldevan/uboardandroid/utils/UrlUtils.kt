package com.soldevan.uboardandroid.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * Web addresses stay in the web view (false); any other scheme (tel:, mailto:, an app link) is
 * handed to the app that opens it (true), and one that no app opens is dropped.
 */
object UrlUtils {
    fun handleUrl(activity: Activity, url: String): Boolean {
        if (url.startsWith("http://") || url.startsWith("https://")) return false
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: Exception) {
        }
        return true
    }
}
