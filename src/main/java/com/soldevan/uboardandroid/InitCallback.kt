/*
 * Logs the X5 web view init result from QbSdk and ignores the core-init callback.
 */
package com.soldevan.uboardandroid

import android.util.Log
import com.tencent.smtt.sdk.QbSdk

internal class InitCallback : QbSdk.PreInitCallback {
    override fun onViewInitFinished(arg0: Boolean) {
        Log.d("app", " onViewInitFinished is $arg0")
    }

    override fun onCoreInitFinished() {
    }
}
