package com.soldevan.uboardandroid.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.drakeet.multitype.c_2;

public abstract class BaseItemBinder<T, VD extends ViewDataBinding> extends c_2<T, BaseViewHolder<VD>> {

    private int layoutResId;

    public BaseItemBinder(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    @Override
    public BaseViewHolder<VD> j(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(layoutResId, parent, false);
        return new BaseViewHolder<>(view);
    }
}
