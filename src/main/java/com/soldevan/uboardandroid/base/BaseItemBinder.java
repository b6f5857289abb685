/*
 * Base MultiType binder that creates a data-binding view holder from one fixed layout; subclasses
 * supply the binding logic.
 */
package com.soldevan.uboardandroid.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.ItemViewBinder;

public abstract class BaseItemBinder<T, VD extends ViewDataBinding> extends ItemViewBinder<T, BaseViewHolder<VD>> {

    private int layoutResId;

    public BaseItemBinder(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public BaseViewHolder<VD> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // Inflated against parent without attaching, so RecyclerView can add it; the holder then
        // binds it to the VD binding.
        View view = inflater.inflate(layoutResId, parent, false);
        return new BaseViewHolder<>(view);
    }
}
