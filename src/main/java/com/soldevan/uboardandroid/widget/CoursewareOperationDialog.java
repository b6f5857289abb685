/*
 * Shows one CourseWareBean's name in a dialog of actions and reports taps on the layoutDelete,
 * layoutDown, layoutMove, layoutRename and layoutShare rows. The listener receives the tags
 * "delete", "down", "move", "rename" and "share" together with the bean. The constructor inflates
 * the binding, places the window and registers this object as the click listener. showCourseWare
 * shows the dialog, stores the bean and hides the layoutDownLocal and layoutShare rows when the
 * coursewareType is 2. setListener and showCourseWare must both have run before a tap, or onClick
 * throws an uninitialized-property exception.
 */
package com.soldevan.uboardandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.DialogCoursewareoperationBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoursewareOperationDialog extends Dialog implements BaseClickListener {
    private DialogCoursewareoperationBinding binding;
    /**
     * Bean from the latest showCourseWare call, sent with every tap.
     */
    public CourseWareBean courseWare;
    /**
     * Receives an action tag and the stored bean.
     */
    public Function2<? super String, ? super CourseWareBean, Unit> listener;

    /**
     * Switches on the view id. Each case reads listener and courseWare, throws if either is unset,
     * and otherwise sends its tag with the bean. An id not listed leaves the switch without a
     * callback.
     */
    @Override public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        switch (v.getId()) {
            case R.id.layoutDelete: {
                Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                String deletetag = "delete";
                CourseWareBean courseWareBean = this.courseWare;
                if (courseWareBean != null) {
                    listener.invoke(deletetag, courseWareBean);
                    // The break is inside the non-null branch and the else branch throws, so no
                    // case falls through into the next one.
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            }
            case R.id.layoutDown: {
                Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                String downtag = "down";
                CourseWareBean courseWareBean = this.courseWare;
                if (courseWareBean != null) {
                    listener.invoke(downtag, courseWareBean);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            }
            case R.id.layoutMove: {
                Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                String movetag = "move";
                CourseWareBean courseWareBean = this.courseWare;
                if (courseWareBean != null) {
                    listener.invoke(movetag, courseWareBean);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            }
            case R.id.layoutRename: {
                Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                String renametag = "rename";
                CourseWareBean courseWareBean = this.courseWare;
                if (courseWareBean != null) {
                    listener.invoke(renametag, courseWareBean);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            }
            // While layoutShare is gone for a type 2 bean it cannot be tapped, so "share" is only
            // sent for other types.
            case R.id.layoutShare: {
                Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                String sharetag = "share";
                CourseWareBean courseWareBean = this.courseWare;
                if (courseWareBean != null) {
                    listener.invoke(sharetag, courseWareBean);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            }
        }
    }

    private void initListeners() {
    }

    private void initViews() {
    }

    public final void setListener(Function2<? super String, ? super CourseWareBean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }

    /**
     * Calls show() before storing the item, then writes its coursewareName and sets the visibility
     * of two rows from its coursewareType.
     */
    public final void showCourseWare(CourseWareBean courseWareBean) {
        Intrinsics.checkParameterIsNotNull(courseWareBean, "item");
        super.show();
        this.courseWare = courseWareBean;
        TextView textView = this.binding.tvCoursewareName;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvCoursewareName");
        textView.setText(courseWareBean.getCoursewareName());
        // Type 2 coursewares can be neither downloaded locally nor shared
        if (courseWareBean.getCoursewareType() == 2) {
            ViewGroup viewGroup = this.binding.layoutDownLocal;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "mBinding.layoutDownLocal");
            viewGroup.setVisibility(View.GONE);
            viewGroup = this.binding.layoutShare;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "mBinding.layoutShare");
            viewGroup.setVisibility(View.GONE);
            return;
        }
        // Any type other than 2 turns both rows back on. This matters when the same dialog was
        // last shown for a type 2 bean.
        ViewGroup viewGroup2 = this.binding.layoutDownLocal;
        Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "mBinding.layoutDownLocal");
        viewGroup2.setVisibility(View.VISIBLE);
        viewGroup2 = this.binding.layoutShare;
        Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "mBinding.layoutShare");
        viewGroup2.setVisibility(View.VISIBLE);
    }

    /**
     * Window setup matches the other courseware dialogs except that the height is -2 instead of a
     * fixed dp value. It also sets gravity 80, width -1 and a 33dp y offset converted with dpToPx.
     */
    public CoursewareOperationDialog(Context context) {
        super(context, R.style.TransparentDialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        DialogCoursewareoperationBinding inflate = DialogCoursewareoperationBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DialogCoursewareoperatio\u2026utInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setCanceledOnTouchOutside(true);
        // If any of the three getWindow() calls returns null, the constructor throws a
        // NullPointerException and never attaches the click listener.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(80);
            Window window2 = getWindow();
            if (window2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(window2, "window!!");
                WindowManager.LayoutParams attributes = window2.getAttributes();
                attributes.flags = 2;
                attributes.y = BaseUtilsKt.dpToPx(context, 33.0f);
                attributes.width = -1;
                attributes.height = -2;
                Window window3 = getWindow();
                if (window3 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(window3, "window!!");
                    window3.setAttributes(attributes);
                    // Registers this dialog as the click target so taps on the rows reach onClick.
                    this.binding.setClickListener(this);
                    initViews();
                    initListeners();
                    return;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
