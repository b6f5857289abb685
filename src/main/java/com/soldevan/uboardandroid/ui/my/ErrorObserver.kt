/*
 * Observer that shows each received exception's message as a toast.
 */
package com.soldevan.uboardandroid.ui.my

import androidx.lifecycle.Observer
import com.hjq.toast.ToastUtils

internal object ErrorObserver : Observer<Exception> {
    override fun onChanged(t: Exception) {
        ToastUtils.show(t.message)
    }
}
