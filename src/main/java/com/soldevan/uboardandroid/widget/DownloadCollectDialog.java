/*
 * Bottom sheet offering download, collect or cancel-collect actions for one courseware item.
 * showCourseWare opens it, stores the item and shows either the collect or the cancel-collect
 * option based on the item's isCollect flag. Clicks reach onClick through the binding's click
 * listener. onClick passes an action string and the stored item to the listener, then dismisses
 * the dialog. Both setListener and showCourseWare must have been called before a click; otherwise
 * onClick throws.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseBottomSheetDialog;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.DialogDownloadCollectBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCollectDialog extends BaseBottomSheetDialog<DialogDownloadCollectBinding> {
    /**
     * Receives the action name ("download", "collect" or "cancelCollect") together with the item
     * it applies to.
     */
    public Function2<? super String, ? super CourseWareBean, Unit> listener;
    /**
     * Item most recently passed to showCourseWare; onClick reads it.
     */
    public CourseWareBean data;

    public DownloadCollectDialog(Context context) {
        super(context);
        // Throws at once if context is null.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void initView() {
        // Sends clicks from the bound layout to onClick.
        getBinding().setClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download_collect;
    }

    public final void setListener(Function2<? super String, ? super CourseWareBean, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        this.listener = listener;
    }

    public final void showCourseWare( CourseWareBean item) {
        Intrinsics.checkNotNullParameter(item, "item");
        show();
        this.data = item;
        TextView tvCoursewareName = getBinding().tvCoursewareName;
        Intrinsics.checkNotNullExpressionValue(tvCoursewareName, "mBinding.tvCoursewareName");
        tvCoursewareName.setText(item.getCoursewareName());

        // An isCollect of 1 shows the cancel option and hides collect; any other value does the
        // reverse.
        if (item.getIsCollect() == 1) {
            ViewGroup layoutCancelCollect = getBinding().layoutCancelCollect;
            Intrinsics.checkNotNullExpressionValue(layoutCancelCollect, "mBinding.layoutCancelCollect");
            layoutCancelCollect.setVisibility(View.VISIBLE);
            ViewGroup layoutCollect = getBinding().layoutCollect;
            Intrinsics.checkNotNullExpressionValue(layoutCollect, "mBinding.layoutCollect");
            layoutCollect.setVisibility(View.GONE);
        } else {
            ViewGroup layoutCancelCollect2 = getBinding().layoutCancelCollect;
            Intrinsics.checkNotNullExpressionValue(layoutCancelCollect2, "mBinding.layoutCancelCollect");
            layoutCancelCollect2.setVisibility(View.GONE);
            ViewGroup layoutCollect2 = getBinding().layoutCollect;
            Intrinsics.checkNotNullExpressionValue(layoutCollect2, "mBinding.layoutCollect");
            layoutCollect2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        int id = v.getId();
        // btnCancelCollect sends "cancelCollect", layoutCollect sends "collect" and layoutDownload
        // sends "download"; any other id does nothing and leaves the dialog open.
        if (id != R.id.btnCancelCollect) {
            if (id != R.id.layoutCollect) {
                if (id == R.id.layoutDownload) {
                    Function2<? super String, ? super CourseWareBean, Unit> function2 = this.listener;
                    if (function2 != null) {
                        CourseWareBean courseWareBean = this.data;
                        if (courseWareBean != null) {
                            function2.invoke("download", courseWareBean);
                            // The dialog closes only after the listener has returned.
                            dismiss();
                            return;
                        } else {
                            // Throws UninitializedPropertyAccessException when no item has been
                            // shown yet.
                            Intrinsics.throwUninitializedPropertyAccessException("data");
                            throw null;
                        }
                    } else {
                        // Throws the same exception when setListener has never been called.
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                }
            } else {
                Function2<? super String, ? super CourseWareBean, Unit> function22 = this.listener;
                if (function22 != null) {
                    CourseWareBean courseWareBean2 = this.data;
                    if (courseWareBean2 != null) {
                        function22.invoke("collect", courseWareBean2);
                        dismiss();
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("data");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
            }
        } else {
            Function2<? super String, ? super CourseWareBean, Unit> function23 = this.listener;
            if (function23 != null) {
                CourseWareBean courseWareBean3 = this.data;
                if (courseWareBean3 != null) {
                    function23.invoke("cancelCollect", courseWareBean3);
                    dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("data");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }
}
