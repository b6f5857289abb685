/*
 * Provides a popup with four labelled entries that marks the entry matching a given course title
 * and reports the label of whichever entry is tapped. The constructor only stores the context and
 * title. E inflates popup_cloundtype into the binding and passes its root on. H registers this
 * object as the click listener and marks the matching entry. onClick sends the tapped entry's text
 * to the listener. E must run before H or onClick, and setListener must run before any tap,
 * because each of them throws an uninitialized-property exception while binding or listener is
 * null.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.databinding.PopupCloundtypeBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;
import com.zyyoona7.popup.BasePopup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CourseTypePopup extends BasePopup<CourseTypePopup> implements BaseClickListener {
    /**
     * Title the popup was opened for. H compares it with four string resources, and if it equals
     * none of them, no entry is marked.
     */
    private String courseTitle;
    private Context context;
    /**
     * Assigned only in E. H and onClick read it and throw while it is still null.
     */
    public PopupCloundtypeBinding binding;
    /**
     * Receives the visible text of the tapped entry's label, not the constructor title.
     */
    public Function1<? super String, Unit> listener;

    /**
     * No views are built here, so the binding stays null until E runs.
     */
    public CourseTypePopup(Context context, String courseTitle) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(courseTitle, "courseTitle");
        this.context = context;
        this.courseTitle = courseTitle;

    }


    @Override
    protected void E() {
        // Inflated with a null parent and attachToParent false, so the root is not added to any
        // container here; it is passed to the Q call below.
        ViewDataBinding aDefault = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popup_cloundtype, null, false);
        Intrinsics.checkExpressionValueIsNotNull(aDefault, "DataBindingUtil.inflate(\u2026          false\n        )");
        PopupCloundtypeBinding binding = (PopupCloundtypeBinding) aDefault;
        this.binding = binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }

        Q(binding.getRoot(), -2, -2);
        S(true);
        R(context);
        T(true);
    }


    @Override
    protected void H(View contentView, CourseTypePopup contentViewHolder) {
        PopupCloundtypeBinding popupCloundtypeBinding = binding;
        if (popupCloundtypeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        popupCloundtypeBinding.setClickListener(this);
        // Intrinsics.areEqual compares with equals and tolerates null, so the match is on string
        // content. The resource strings are fetched on each call to H.
        String courseTitle1 = courseTitle;
        // Marks the entry whose text matches the current course title
        if (Intrinsics.areEqual(courseTitle1, ResourceUtils.ColorResUtils.getString(R.string.cloud_courseware_my))) {
            PopupCloundtypeBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView tvCourseware = binding1.tvCourseware;
            Intrinsics.checkExpressionValueIsNotNull(tvCourseware, "mBinding.tvCourseware");
            tvCourseware.setSelected(true);
            PopupCloundtypeBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ImageView imgCheckCourseware = binding2.imgCheckCourseware;
            Intrinsics.checkExpressionValueIsNotNull(imgCheckCourseware, "mBinding.imgCheckCourseware");
            imgCheckCourseware.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(courseTitle1, ResourceUtils.ColorResUtils.getString(R.string.cloud_courseware_share))) {
            PopupCloundtypeBinding cloundtypeBinding = this.binding;
            if (cloundtypeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView tvShare = cloundtypeBinding.tvShare;
            Intrinsics.checkExpressionValueIsNotNull(tvShare, "mBinding.tvShare");
            tvShare.setSelected(true);
            PopupCloundtypeBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ImageView imgCheckShare = binding1.imgCheckShare;
            Intrinsics.checkExpressionValueIsNotNull(imgCheckShare, "mBinding.imgCheckShare");
            imgCheckShare.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(courseTitle1, ResourceUtils.ColorResUtils.getString(R.string.cloud_courseware_collect))) {
            PopupCloundtypeBinding cloundtypeBinding = this.binding;
            if (cloundtypeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView tvCollect = cloundtypeBinding.tvCollect;
            Intrinsics.checkExpressionValueIsNotNull(tvCollect, "mBinding.tvCollect");
            tvCollect.setSelected(true);
            PopupCloundtypeBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ImageView imgCheckCollect = binding1.imgCheckCollect;
            Intrinsics.checkExpressionValueIsNotNull(imgCheckCollect, "mBinding.imgCheckCollect");
            imgCheckCollect.setVisibility(View.VISIBLE);
        } else if (Intrinsics.areEqual(courseTitle1, ResourceUtils.ColorResUtils.getString(R.string.cloud_courseware_follow))) {
            PopupCloundtypeBinding cloundtypeBinding = this.binding;
            if (cloundtypeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            TextView tvFollow = cloundtypeBinding.tvFollow;
            Intrinsics.checkExpressionValueIsNotNull(tvFollow, "mBinding.tvFollow");
            tvFollow.setSelected(true);
            PopupCloundtypeBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ImageView imgCheckFollow = binding1.imgCheckFollow;
            Intrinsics.checkExpressionValueIsNotNull(imgCheckFollow, "mBinding.imgCheckFollow");
            imgCheckFollow.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Intrinsics rejects a null callback with an exception. Call this before the popup can receive
     * taps.
     */
    public final void setListener(Function1<? super String, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }

    /**
     * Passes the anchor view to V together with the value 2 and three zeros; no other placement is
     * set here.
     */
    public final void showAtView(View view) {
        Intrinsics.checkParameterIsNotNull(view, "v");
        V(view, 2, 0, 0, 0);
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        // The ids switched on belong to the containers, not the labels, so the text is read from
        // the label inside the tapped row. Any other id falls to default and sends nothing.
        switch (v.getId()) {
            case R.id.layoutCollect:
                Function1<? super String, Unit> collectListener = this.listener;
                if (collectListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                PopupCloundtypeBinding popupCloundtypeBinding = this.binding;
                if (popupCloundtypeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView tvCollect = popupCloundtypeBinding.tvCollect;
                Intrinsics.checkExpressionValueIsNotNull(tvCollect, "mBinding.tvCollect");
                collectListener.invoke(tvCollect.getText().toString());
                break;
            case R.id.llCourseware:
                Function1<? super String, Unit> coursewareListener = this.listener;
                if (coursewareListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                PopupCloundtypeBinding cloundtypeBinding = this.binding;
                if (cloundtypeBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView tvCourseware = cloundtypeBinding.tvCourseware;
                Intrinsics.checkExpressionValueIsNotNull(tvCourseware, "mBinding.tvCourseware");
                coursewareListener.invoke(tvCourseware.getText().toString());
                break;
            case R.id.llFollow:
                Function1<? super String, Unit> followListener = this.listener;
                if (followListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                PopupCloundtypeBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView tvFollow = binding1.tvFollow;
                Intrinsics.checkExpressionValueIsNotNull(tvFollow, "mBinding.tvFollow");
                followListener.invoke(tvFollow.getText().toString());
                break;
            case R.id.layoutShare:
                Function1<? super String, Unit> shareListener = this.listener;
                if (shareListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                PopupCloundtypeBinding cloundtypeBinding2 = this.binding;
                if (cloundtypeBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                TextView tvShare = cloundtypeBinding2.tvShare;
                Intrinsics.checkExpressionValueIsNotNull(tvShare, "mBinding.tvShare");
                shareListener.invoke(tvShare.getText().toString());
                break;
            default:
                break;
        }
        // Runs after every click, including the default branch that invoked no callback.
        y();
    }
}
