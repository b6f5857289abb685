/*
 * RecyclerView holder that binds its item view to a data-binding class once, in the constructor,
 * and keeps that binding for binders to reuse.
 */
package com.soldevan.uboardandroid.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class BaseViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

    private final T binding;

    public BaseViewHolder(View itemView) {
        super(itemView);
        this.binding = DataBindingUtil.bind(itemView);
    }

    public final T getBinding() {
        return binding;
    }
}
