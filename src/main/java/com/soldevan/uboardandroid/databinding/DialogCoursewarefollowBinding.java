/*
 * Declares the binding type for the courseware follow dialog: a name TextView, the cancel-collect,
 * collect and download-local LinearLayouts, and the click listener. A subclass passes in the views
 * and implements setClickListener, and the static methods obtain it from DataBindingUtil for
 * R.layout.dialog_coursewarefollow.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class DialogCoursewarefollowBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCoursewareName;
    @NonNull
    public final LinearLayout layoutCancelCollect;
    @NonNull
    public final LinearLayout layoutCollect;
    @NonNull
    public final LinearLayout layoutDownLocal;
    /**
     * getClickListener reads this field directly, so it returns a new value as soon as
     * setClickListener stores it, before any rebind runs.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * The view arguments arrive from slots 1 to 4 of the subclass's bindings array, in this
     * parameter order.
     */
    protected DialogCoursewarefollowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCoursewareName, LinearLayout layoutCancelCollect, LinearLayout layoutCollect, LinearLayout layoutDownLocal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoursewareName = tvCoursewareName;
        this.layoutCancelCollect = layoutCancelCollect;
        this.layoutCollect = layoutCollect;
        this.layoutDownLocal = layoutDownLocal;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static DialogCoursewarefollowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller places the root.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewarefollow, null, false);
    }

    @NonNull
    public static DialogCoursewarefollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewarefollow, root, attachToRoot);
    }

    @NonNull
    public static DialogCoursewarefollowBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
