/*
 * Accepts a path only if it is non-empty and, lowercased, contains no ".gif".
 */
package com.soldevan.uboardandroid.ui.camera

import android.text.TextUtils

import java.util.Locale

import top.zibin.luban.b

object NotGifPredicate: b{
    override fun a(path: String?): Boolean {
        return !TextUtils.isEmpty(path) && !path!!.lowercase(Locale.ROOT).contains(".gif")
    }
}
