/*
 * Holds the views of the courseware share dialog layout and a click listener variable for them.
 * Callers get an instance from one of the inflate overloads, or from bind on an existing view, and
 * these go through DataBindingUtil. They then pass a listener to setClickListener. The subclass
 * implements that setter: it stores the listener in mClickListener and schedules a rebind that
 * attaches it to the views.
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

public abstract class DialogCoursewareshareBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCoursewareName;
    @NonNull
    public final LinearLayout layoutDownLocal;
    @NonNull
    public final LinearLayout layoutCancelSharePublic;
    @NonNull
    public final LinearLayout layoutDownload;
    @NonNull
    public final LinearLayout layoutShare;
    /**
     * Only the subclass setter writes this field. It stays null until a listener is given, and
     * getClickListener returns it unchanged.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * Receives views already found in the inflated tree. _localFieldCount is the number of
     * observable fields the binding tracks.
     */
    protected DialogCoursewareshareBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCoursewareName, LinearLayout layoutDownLocal, LinearLayout layoutCancelSharePublic, LinearLayout layoutDownload, LinearLayout layoutShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoursewareName = tvCoursewareName;
        this.layoutDownLocal = layoutDownLocal;
        this.layoutCancelSharePublic = layoutCancelSharePublic;
        this.layoutDownload = layoutDownload;
        this.layoutShare = layoutShare;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Inflates with no parent and without attaching, so the root's layout_ attributes have no
     * parent to resolve against. Use the three-argument overload when the parent is known.
     */
    @NonNull
    public static DialogCoursewareshareBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewareshare, null, false);
    }

    @NonNull
    public static DialogCoursewareshareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewareshare, root, attachToRoot);
    }

    /**
     * Wraps a view already inflated from dialog_coursewareshare instead of inflating a new tree.
     */
    @NonNull
    public static DialogCoursewareshareBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
