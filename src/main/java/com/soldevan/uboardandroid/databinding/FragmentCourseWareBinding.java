/*
 * Gives typed access to the fragment_course_ware layout, whose only exposed view is the
 * FrameLayout mContainer. The static factories let DataBindingUtil build the concrete binding,
 * which passes the mapped view into the protected constructor.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public abstract class FragmentCourseWareBinding extends ViewDataBinding {
    /**
     * Set once in the constructor from the view mapped to the mContainer id.
     */
    @NonNull
    public final FrameLayout mContainer;

    protected FragmentCourseWareBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout mContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mContainer = mContainer;
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view to a
     * container itself.
     */
    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_ware, null, false);
    }

    @NonNull
    public static FragmentCourseWareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_course_ware, root, attachToRoot);
    }

    @NonNull
    public static FragmentCourseWareBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
