/*
 * Holds the single web view of the activity_question layout, a com.tencent.smtt.sdk WebView rather
 * than the platform class. Provides inflate and bind entry points that pass this layout to
 * DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.tencent.smtt.sdk.WebView;

public abstract class ActivityQuestionBinding extends ViewDataBinding {
    @NonNull
    public final WebView webView;

    /**
     * Only stores the web view; _localFieldCount goes to the parent.
     */
    protected ActivityQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_question, null, false);
    }

    @NonNull
    public static ActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_question, root, attachToRoot);
    }

    @NonNull
    public static ActivityQuestionBinding bind(@NonNull View view) {
        // Binds an already inflated activity_question root.
        return DataBindingUtil.bind(view);
    }
}
