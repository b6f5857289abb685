/*
 * Gives typed access to the nameText TextView of the random_item layout, which binds no variables,
 * so callers set its text directly. The factories obtain the concrete subclass from
 * DataBindingUtil.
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

import com.soldevan.uboardandroid.R;

public abstract class RandomItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView nameText;

    /**
     * The TextView is stored as passed from slot 1.
     */
    protected RandomItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
    }

    /**
     * Inflates with no parent and without attaching; the three-argument overload takes a
     * container, which suits list rows.
     */
    @NonNull
    public static RandomItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.random_item, null, false);
    }

    @NonNull
    public static RandomItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.random_item, root, attachToRoot);
    }

    @NonNull
    public static RandomItemBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
