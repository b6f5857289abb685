package com.soldevan.uboardandroid.listener;

import android.text.Editable;
import android.text.TextWatcher;

import j.d0.c.l_2;
import j.d0.d.j_2;
import j.w;

/**
 * Only afterTextChanged reaches the callback, with the already changed Editable. The before-change
 * and during-change notifications are ignored.
 */
public final class EditableTextWatcher implements TextWatcher {

    private final l_2<Editable, w> callback;


    public EditableTextWatcher(l_2<? super Editable, w> callback) {
        j_2.f(callback, "callback");
        this.callback = (l_2<Editable, w>) callback;
    }


    @Override
    public void afterTextChanged(Editable s) {
        j_2.f(s, "s");
        callback.invoke(s);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

}
