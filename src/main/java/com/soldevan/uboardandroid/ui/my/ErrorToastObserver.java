/*
 * Shows the message of each Exception posted to an observed LiveData as a toast. The shared
 * INSTANCE holds no state, so any observer registration can reuse it.
 */
package com.soldevan.uboardandroid.ui.my;

import androidx.lifecycle.Observer;

import com.hjq.toast.ToastUtils;

final class ErrorToastObserver<T> implements Observer<Exception> {
    public static final ErrorToastObserver INSTANCE = new ErrorToastObserver();

    ErrorToastObserver() {
    }

    @Override
    public final void onChanged(Exception exception) {
        ToastUtils.show(exception.getMessage());
    }
}
