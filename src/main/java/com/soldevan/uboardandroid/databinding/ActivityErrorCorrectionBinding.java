/*
 * Gives the error-correction layout's back text view, recycler view and submit text view as public
 * final fields. The static methods inflate the layout or bind an existing view through
 * DataBindingUtil and return this type. The class declares no bindable variables.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;

public abstract class ActivityErrorCorrectionBinding extends ViewDataBinding {
    @NonNull
    public final TextView back;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView submit;

    /**
     * Stores the views the subclass took from the mapped hierarchy, in parameter order; the
     * annotations mark none of them as nullable.
     */
    protected ActivityErrorCorrectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView back, RecyclerView recyclerView, TextView submit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.recyclerView = recyclerView;
        this.submit = submit;
    }

    @NonNull
    public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent container.
        return DataBindingUtil.inflate(inflater, R.layout.activity_error_correction, null, false);
    }

    @NonNull
    public static ActivityErrorCorrectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The layout is added to root only when attachToRoot is true; otherwise root just supplies
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_error_correction, root, attachToRoot);
    }

    @NonNull
    public static ActivityErrorCorrectionBinding bind(@NonNull View view) {
        // Wraps a view inflated from this layout and casts the result to this type.
        return DataBindingUtil.bind(view);
    }
}
