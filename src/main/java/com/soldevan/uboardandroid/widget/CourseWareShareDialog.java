/*
 * Bottom-anchored sheet that shows one courseware item's name and turns taps on its action views
 * into string-tagged callbacks. The constructor inflates the binding, sizes and positions the
 * window, and registers this object as the binding's click handler. showCourseWare then shows the
 * sheet, stores the item, and updates the name and the visibility of the local-download row.
 * onClick reads the stored item and listener, so setShareListener and showCourseWare must both
 * have run before any action is tapped, or an UninitializedPropertyAccessException is thrown.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.DialogCoursewareshareBinding;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CourseWareShareDialog extends Dialog implements BaseClickListener {
    private DialogCoursewareshareBinding binding;
    /**
     * Receives an action tag ("share", "down" or "cancelpublicshare") and the item the sheet was
     * opened for. It stays null until setShareListener is called.
     */
    public Function2<? super String, ? super CourseWareBean, Unit> shareListener;
    /**
     * Set only by showCourseWare and replaced on each call, so actions always refer to the most
     * recently shown item. It is null before the first call.
     */
    public CourseWareBean courseWare;

    private void initListeners() {

    }

    private void initViews() {
    }

    public CourseWareShareDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        // Inflated without a parent; the binding's root becomes the whole dialog content, and its
        // views are reached through binding fields below.
        DialogCoursewareshareBinding inflate = DialogCoursewareshareBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "DialogCoursewareshareBin…utInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }
        // 80 is Gravity.BOTTOM, so the window sits at the bottom edge and attrs.y below lifts it
        // off that edge.
        window.setGravity(80);
        Window window2 = getWindow();
        if (window2 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(window2, "window!!");
        WindowManager.LayoutParams attrs = window2.getAttributes();
        attrs.flags = 2;//背景变暗
        // With bottom gravity, y is measured up from the bottom edge, so the sheet floats 33dp
        // (converted by dpToPx) above it.
        attrs.y = BaseUtilsKt.dpToPx(context, 33f);
        // -1 is MATCH_PARENT, giving full screen width; the height is a fixed 189dp.
        attrs.width = -1;
        attrs.height = BaseUtilsKt.dpToPx(context, 189f);
        Window window3 = getWindow();
        if (window3 == null) {
            Intrinsics.throwNpe();
        }
        Intrinsics.checkNotNullExpressionValue(window3, "window!!");
        // The edited attributes are written back so the size, offset and dim flag take effect.
        window3.setAttributes(attrs);
        // Routes clicks from the layout's views to onClick below; it needs the binding assigned
        // above.
        binding.setClickListener(this);
        initListeners();
        initViews();
    }

    public final void setShareListener(Function2<? super String, ? super CourseWareBean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        shareListener = listener;
    }

    public final void showCourseWare(@NotNull CourseWareBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // show() runs before the fields are filled; the text and visibility set below still appear
        // because they update live views.
        show();
        this.courseWare = item;
        TextView textView = this.binding.tvCoursewareName;
        Intrinsics.checkNotNullExpressionValue(textView, "mBinding.tvCoursewareName");
        textView.setText(item.getCoursewareName());
        // Type 2 hides the local-download row (8 is View.GONE, removing its space); every other
        // type shows it (0 is View.VISIBLE). Both branches set visibility, so a row hidden for one
        // item does not stay hidden for the next item shown.
        if (item.getCoursewareType() == 2) {
            ViewGroup viewGroup = this.binding.layoutDownLocal;
            Intrinsics.checkNotNullExpressionValue(viewGroup, "mBinding.layoutDownLocal");
            viewGroup.setVisibility(8);
        } else {
            ViewGroup viewGroup2 = this.binding.layoutDownLocal;
            Intrinsics.checkNotNullExpressionValue(viewGroup2, "mBinding.layoutDownLocal");
            viewGroup2.setVisibility(0);
        }
    }

    @Override
    public void onClick(@NotNull View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // Dispatches by view id; each handled id forwards a fixed tag with the current item, and
        // ids not listed are ignored.
        switch (v.getId()) {
            case R.id.layoutCancelSharePublic:
                Function2<? super String, ? super CourseWareBean, Unit> function2 = this.shareListener;
                // Fails fast with UninitializedPropertyAccessException when setShareListener was
                // never called.
                if (function2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                }
                CourseWareBean courseWareBean = this.courseWare;
                // Same check for the item: a tap before showCourseWare throws rather than passing
                // null on.
                if (courseWareBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }
                function2.invoke("cancelpublicshare", courseWareBean);
                return;
            case R.id.layoutDownload:
                Function2<? super String, ? super CourseWareBean, Unit> function22 = this.shareListener;
                if (function22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                }
                CourseWareBean courseWareBean2 = this.courseWare;
                if (courseWareBean2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }
                function22.invoke("down", courseWareBean2);
                return;
            case R.id.layoutShare:
                Function2<? super String, ? super CourseWareBean, Unit> function23 = this.shareListener;
                if (function23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                }
                CourseWareBean courseWareBean3 = this.courseWare;
                if (courseWareBean3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                }
                function23.invoke("share", courseWareBean3);
                return;
            default:
                return;
        }
    }
}
