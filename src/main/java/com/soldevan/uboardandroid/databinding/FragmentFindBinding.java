/*
 * Gives typed access to the fragment_find layout, exposing two TextViews named c and d. The static
 * factories let DataBindingUtil create the concrete binding, which fills these final fields
 * through the protected constructor.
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

public abstract class FragmentFindBinding extends ViewDataBinding {
    @NonNull
    public final TextView c;
    @NonNull
    public final TextView d;

    protected FragmentFindBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView c, TextView d) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.d = d;
    }

    /**
     * Inflates without a parent and unattached; the caller places the root view.
     */
    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_find, null, false);
    }

    @NonNull
    public static FragmentFindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_find, root, attachToRoot);
    }

    /**
     * Binds an already inflated view of this layout instead of inflating a new tree.
     */
    @NonNull
    public static FragmentFindBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
