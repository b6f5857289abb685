/*
 * Shows one CourseWareBean's name in a dialog and turns taps on three rows into a tagged callback
 * with that bean. The layoutCancelCollect, layoutDownLocal and layoutShare rows send
 * "cancelcollect", "pull" and "share". The constructor inflates the binding, sizes and places the
 * window, and makes this object the layout's click listener. showCourseWare then shows the dialog
 * and stores the bean that onClick passes on. Both setListener and showCourseWare must have run
 * before a row is tapped, or onClick throws an uninitialized-property exception.
 */
package com.soldevan.uboardandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.DialogCoursewarecollectBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CoursewareCollectDialog extends Dialog implements BaseClickListener {
    /**
     * Created once in the constructor and never replaced, so showCourseWare writes into it without
     * a null check.
     */
    private DialogCoursewarecollectBinding binding;
    /**
     * Bean from the latest showCourseWare call. Every tap reports this one, so showing the dialog
     * for another item changes what later taps send.
     */
    public CourseWareBean courseWare;
    /**
     * Receives an action tag and the stored bean.
     */
    public Function2<? super String, ? super CourseWareBean, Unit> listener;

    /**
     * Ids are tested in the order layoutCancelCollect, layoutDownLocal, layoutShare, and any other
     * id does nothing. Example: a tap on layoutDownLocal invokes the listener with "pull" and the
     * stored bean.
     */
    @Override public void onClick(View v) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        int id = v.getId();
        if (id != R.id.layoutCancelCollect) {
            if (id != R.id.layoutDownLocal) {
                if (id == R.id.layoutShare) {
                    Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    String sharetag = "share";
                    CourseWareBean courseWareBean = this.courseWare;
                    if (courseWareBean != null) {
                        listener.invoke(sharetag, courseWareBean);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                }
            } else {
                Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                String pulltag = "pull";
                CourseWareBean courseWareBean = this.courseWare;
                if (courseWareBean != null) {
                    listener.invoke(pulltag, courseWareBean);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            }
        } else {
            Function2<? super String, ? super CourseWareBean, Unit> listener = this.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            String cancelcollecttag = "cancelcollect";
            CourseWareBean courseWareBean = this.courseWare;
            if (courseWareBean != null) {
                listener.invoke(cancelcollecttag, courseWareBean);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("data");
                throw null;
            }
        }
    }

    /**
     * Empty; called at the end of the constructor.
     */
    private void initListeners() {
    }

    private void initViews() {
    }

    public final void setListener(Function2<? super String, ? super CourseWareBean, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }

    /**
     * Calls show() before storing the item, then writes its coursewareName into tvCoursewareName.
     * A later call replaces both the stored bean and the shown name.
     */
    public final void showCourseWare(CourseWareBean courseWareBean) {
        Intrinsics.checkParameterIsNotNull(courseWareBean, "item");
        super.show();
        this.courseWare = courseWareBean;
        TextView textView = this.binding.tvCoursewareName;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvCoursewareName");
        textView.setText(courseWareBean.getCoursewareName());
    }

    public CoursewareCollectDialog(Context context) {
        // Built with the TransparentDialog style. The constructor sets gravity 80, width -1, a y
        // offset of 33dp and a fixed height of 189dp, each dp value converted with dpToPx for this
        // context.
        super(context, R.style.TransparentDialog);
        Intrinsics.checkParameterIsNotNull(context, "context");
        DialogCoursewarecollectBinding inflate = DialogCoursewarecollectBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkExpressionValueIsNotNull(inflate, "DialogCoursewarecollectB\u2026utInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setCanceledOnTouchOutside(true);
        // Each getWindow() result is checked. A null window makes the constructor throw a
        // NullPointerException before the click listener is attached.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(80);
            Window window2 = getWindow();
            if (window2 != null) {
                Intrinsics.checkExpressionValueIsNotNull(window2, "window!!");
                WindowManager.LayoutParams attributes = window2.getAttributes();
                // Replaces the whole flags field with 2 rather than adding to the existing flags.
                attributes.flags = 2;
                attributes.y = BaseUtilsKt.dpToPx(context, 33.0f);
                attributes.width = -1;
                attributes.height = BaseUtilsKt.dpToPx(context, 189.0f);
                Window window3 = getWindow();
                if (window3 != null) {
                    Intrinsics.checkExpressionValueIsNotNull(window3, "window!!");
                    window3.setAttributes(attributes);
                    // Without this binding, row taps would never reach onClick.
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
