/*
 * Abstract binding for the item_subject layout. It exposes the icon image, the title text and the
 * root linear layout as public fields, and it holds a SubjectInfoBean for the subclass to display.
 * Callers inflate or bind through the static factories and then pass a bean to setSubjectInfo.
 * getSubjectInfo returns the bean that was set last, or null before any is set.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.SubjectInfoBean;

public abstract class ItemSubjectBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * The subclass setter writes this field, and its executeBindings reads it on the next rebind.
     */
    @Bindable
    protected SubjectInfoBean mSubjectInfo;

    protected ItemSubjectBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleText, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations must store the bean and schedule a rebind so that the title follows it.
     */
    public abstract void setSubjectInfo(@Nullable SubjectInfoBean subjectInfo);

    @Nullable public SubjectInfoBean getSubjectInfo() {
        return mSubjectInfo;
    }

    @NonNull
    public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.item_subject, null, false);
    }

    @NonNull
    public static ItemSubjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to DataBindingUtil with the item_subject layout id; attachToRoot decides
        // whether the root is added to the given parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_subject, root, attachToRoot);
    }

    @NonNull
    public static ItemSubjectBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
