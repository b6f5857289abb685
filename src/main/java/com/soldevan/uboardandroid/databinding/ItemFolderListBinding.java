/*
 * Declares the binding for a folder-list row. It exposes the selection ImageView and its
 * LinearLayout container, and it holds the CourseWareBean the row displays. The concrete subclass
 * stores the bean through setCourseWare and rebinds from it. getCourseWare reads back whatever was
 * last set. The static inflate and bind methods obtain that subclass through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.CourseWareBean;

public abstract class ItemFolderListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final LinearLayout layoutSelect;
    /**
     * Written only by the subclass setter and read by its executeBindings; it stays null until
     * setCourseWare is called.
     */
    @Bindable
    protected CourseWareBean mCourseWare;

    protected ItemFolderListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelect, LinearLayout layoutSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelect = ivSelect;
        this.layoutSelect = layoutSelect;
    }

    /**
     * Implementations store the bean and schedule a rebind; null is accepted and clears the bound
     * text.
     */
    public abstract void setCourseWare(@Nullable CourseWareBean courseWare);

    /**
     * Returns the last bean passed to setCourseWare, or null before any call.
     */
    @Nullable public CourseWareBean getCourseWare() {
        return mCourseWare;
    }

    @NonNull
    public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent container, so root layout attributes that need one are left
        // unapplied.
        return DataBindingUtil.inflate(inflater, R.layout.item_folder_list, null, false);
    }

    @NonNull
    public static ItemFolderListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_folder_list, root, attachToRoot);
    }

    @NonNull
    public static ItemFolderListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
