/*
 * Declares the view handles for a row with a check image, a file-type image and a file-name text,
 * plus a CapsuleBean slot. The static factories inflate or bind the item_capsule_list layout
 * through DataBindingUtil. Subclasses pass the concrete views into the constructor, and callers
 * reach them through the public final fields.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class ItemCapsuleListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgCheck;
    @NonNull
    public final ImageView imgFileType;
    @NonNull
    public final TextView tvFileName;
    protected com.soldevan.uboardandroid.bean.CapsuleBean mBean;

    protected ItemCapsuleListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCheck, ImageView imgFileType, TextView tvFileName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgCheck = imgCheck;
        this.imgFileType = imgFileType;
        this.tvFileName = tvFileName;
    }

    /**
     * Only stores the bean: no dirty flag is set and no rebind is requested, so this method itself
     * changes no view.
     */
    public void setBean(@Nullable com.soldevan.uboardandroid.bean.CapsuleBean bean) {
        mBean = bean;
    }

    @Nullable
    public com.soldevan.uboardandroid.bean.CapsuleBean getBean() {
        return mBean;
    }

    @NonNull
    public static ItemCapsuleListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attach false, so no parent layout params are applied to the
        // returned root.
        return DataBindingUtil.inflate(inflater, R.layout.item_capsule_list, null, false);
    }

    @NonNull
    public static ItemCapsuleListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_capsule_list, root, attachToRoot);
    }

    @NonNull
    public static ItemCapsuleListBinding bind(@NonNull View view) {
        // Relies on DataBindingUtil to find or create the binding for a view inflated from this
        // layout.
        return DataBindingUtil.bind(view);
    }
}
