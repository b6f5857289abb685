/*
 * Declares the binding type for the courseware operation dialog, with a name TextView, six action
 * LinearLayouts and the click listener. A subclass fills the fields through the constructor and
 * implements setClickListener, and inflate and bind get that subclass from DataBindingUtil for
 * R.layout.dialog_coursewareoperation.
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

public abstract class DialogCoursewareoperationBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCoursewareName;
    /**
     * Exposed for callers, but the subclass's rebind attaches no listener to this layout.
     */
    @NonNull
    public final LinearLayout layoutDownLocal;
    @NonNull
    public final LinearLayout layoutShare;
    @NonNull
    public final LinearLayout layoutDelete;
    @NonNull
    public final LinearLayout layoutDown;
    @NonNull
    public final LinearLayout layoutMove;
    @NonNull
    public final LinearLayout layoutRename;
    /**
     * Shared by every view the subclass wires; null until setClickListener is called.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * Parameters map to bindings slots 1 to 7 in this order; several share the LinearLayout type,
     * so a reorder would still compile.
     */
    protected DialogCoursewareoperationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCoursewareName, LinearLayout layoutDownLocal, LinearLayout layoutShare, LinearLayout layoutDelete, LinearLayout layoutDown, LinearLayout layoutMove, LinearLayout layoutRename) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoursewareName = tvCoursewareName;
        this.layoutDownLocal = layoutDownLocal;
        this.layoutShare = layoutShare;
        this.layoutDelete = layoutDelete;
        this.layoutDown = layoutDown;
        this.layoutMove = layoutMove;
        this.layoutRename = layoutRename;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static DialogCoursewareoperationBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewareoperation, null, false);
    }

    @NonNull
    public static DialogCoursewareoperationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is given, it supplies layout parameters to the inflated tree even if
        // attachToRoot is false.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_coursewareoperation, root, attachToRoot);
    }

    @NonNull
    public static DialogCoursewareoperationBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
