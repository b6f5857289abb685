/*
 * Forwards only afterTextChanged to the callback, with the edited Editable. The before-change and
 * on-change notifications do nothing.
 */
package com.soldevan.uboardandroid.listener;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class EditableTextWatcher implements TextWatcher {

    private final Function1<Editable, Unit> callback;


    public EditableTextWatcher(Function1<? super Editable, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<Editable, Unit>) callback;
    }


    @Override
    public void afterTextChanged(Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // The Editable is the live text buffer, so changing it inside the callback triggers the
        // text watchers again.
        callback.invoke(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
