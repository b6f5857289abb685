/*
 * Abstract binding for the notice_list_empty layout. It has no view fields and no variables, only
 * static factories that inflate the layout through DataBindingUtil or bind to an existing view.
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

public abstract class NoticeListEmptyBinding extends ViewDataBinding {


    protected NoticeListEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static NoticeListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is left unattached and no parent layout
        // parameters apply.
        return DataBindingUtil.inflate(inflater, R.layout.notice_list_empty, null, false);
    }

    @NonNull
    public static NoticeListEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.notice_list_empty, root, attachToRoot);
    }

    @NonNull
    public static NoticeListEmptyBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from notice_list_empty.
        return DataBindingUtil.bind(view);
    }
}
