/*
 * Binding base for the item_courseware_list layout. It exposes nine views of the row: collect,
 * select, folder and courseware images, the more button, collection count and date texts, and the
 * details and select containers. It also holds one CourseWareBean variable. Subclasses hand the
 * views to the constructor in a fixed order and implement setCourseWare, and the static methods
 * inflate the layout or bind an existing view through DataBindingUtil.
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
import com.soldevan.uboardandroid.bean.CourseWareBean;

public abstract class ItemCoursewareListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCollect;
    @NonNull
    public final TextView btnMore;
    @NonNull
    public final TextView tvCollectionNumber;
    @NonNull
    public final TextView tvCoursewareDate;
    @NonNull
    public final LinearLayout layoutDetails;
    @NonNull
    public final LinearLayout layoutSelect;
    @NonNull
    public final ImageView ivCourseware;
    @NonNull
    public final ImageView ivFolder;
    @NonNull
    public final ImageView ivSelect;
    @Bindable
    protected CourseWareBean mCourseWare;

    /**
     * The argument order must match the order in which the subclass casts its bindings array
     * slots. Swapping two views of the same type would compile but bind the wrong widgets.
     */
    protected ItemCoursewareListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCollect, TextView btnMore, TextView tvCollectionNumber, TextView tvCoursewareDate, LinearLayout layoutDetails, LinearLayout layoutSelect, ImageView ivCourseware, ImageView ivFolder, ImageView ivSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCollect = ivCollect;
        this.btnMore = btnMore;
        this.tvCollectionNumber = tvCollectionNumber;
        this.tvCoursewareDate = tvCoursewareDate;
        this.layoutDetails = layoutDetails;
        this.layoutSelect = layoutSelect;
        this.ivCourseware = ivCourseware;
        this.ivFolder = ivFolder;
        this.ivSelect = ivSelect;
    }

    /**
     * Implementations store the bean and schedule a rebind. getCourseWare returns whatever was
     * last stored, which may be null.
     */
    public abstract void setCourseWare(@Nullable CourseWareBean courseWare);

    @Nullable public CourseWareBean getCourseWare() {
        return mCourseWare;
    }

    @NonNull
    public static ItemCoursewareListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the row root gets no layout params from a parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_courseware_list, null, false);
    }

    @NonNull
    public static ItemCoursewareListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_courseware_list, root, attachToRoot);
    }

    @NonNull
    public static ItemCoursewareListBinding bind(@NonNull View view) {
        // DataBindingUtil returns the binding already attached to the view when one exists.
        return DataBindingUtil.bind(view);
    }
}
