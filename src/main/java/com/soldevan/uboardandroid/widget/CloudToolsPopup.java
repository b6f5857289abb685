/*
 * A wrap-content popup with scan and search buttons that reports which one was tapped, as a
 * string, to a one-argument listener. E inflates the layout into the public binding field, and H
 * sets this popup as that binding's click listener. binding is null until E has run, so H depends
 * on it. showAt anchors the popup to a given view, and every handled click ends by calling y.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.databinding.PopupCloundtoolsBinding;
import com.zyyoona7.popup.BasePopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CloudToolsPopup extends BasePopup<CloudToolsPopup> implements BaseClickListener {
    private Context context;
    public PopupCloundtoolsBinding binding;
    /**
     * Called with "scan" or "search" without a null check, so it must be set before either button
     * is tapped.
     */
    public Function1<? super String, Unit> listener;
    public CloudToolsPopup(Context context) {
        super();
        this.context = context;
    }

    @Override
    protected void E() {
        // Inflated with no parent and attachToRoot false; the generic result is cast to this
        // layout's generated binding class.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_cloundtools, null, false);
        this.binding = (PopupCloundtoolsBinding) binding;
        Q(this.binding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        S(true);
        R(context);
        T(true);
    }

    @Override
    protected void H(View view, CloudToolsPopup popup) {
        binding.setClickListener(this);
    }

    public final void setListener(Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    public final void showAt(View view) {
        V(view, 2, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_scan:
                listener.invoke("scan");
                break;
            case R.id.btn_search:
                listener.invoke("search");
                break;
        }
        // Runs after the switch for every clicked id, including ids the switch does not list.
        y();
    }
}
