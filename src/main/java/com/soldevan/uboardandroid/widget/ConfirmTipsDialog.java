/*
 * Shows a message from a string resource in a dialog built on BaseDialog with the dialog_wait
 * layout. When the title text is tapped, it hands the message currently shown to a caller-supplied
 * callback and closes. setListener must have been called before that tap, because getListener
 * throws while no callback is stored. showMessage calls show() first and only then writes the tips
 * text.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseDialog;
import com.soldevan.uboardandroid.databinding.DialogWaitBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmTipsDialog extends BaseDialog<DialogWaitBinding> {
    /**
     * Callback that receives the tips text on a title tap. It is null until setListener runs, and
     * getListener refuses to hand it out while it is null.
     */
    public Function1<? super String, Unit> listener;

    public ConfirmTipsDialog(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    @Override
    public void initView() {
        getBinding().titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The text is read at tap time, so the callback gets whatever showMessage wrote
                // last. The dialog is dismissed only after the callback returns.
                ConfirmTipsDialog.this.getListener()
                        .invoke(ConfirmTipsDialog.this.getBinding().tvTips.getText().toString());
                ConfirmTipsDialog.this.dismiss();
            }
        });
    }

    @Override
    public void initData() {
        // Both arguments are masked, so the base dialog's default values apply
        BaseDialog.cancelable$default(this, false, false, 3, null);
    }

    /**
     * Casts the stored callback to a Function1 on String. When none is set, it throws an
     * uninitialized-property exception, so the click handler cannot call a null callback.
     */
    @SuppressWarnings("unchecked")
    public final Function1<String, Unit> getListener() {
        Function1<? super String, Unit> listener = this.listener;
        if (listener != null) {
            return (Function1<String, Unit>) listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    public final void setListener(Function1<? super String, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
        this.listener = listener;
    }

    /**
     * Looks up titleID through ResourceUtils.ColorResUtils.getString and writes the result into
     * tvTips after the dialog has been shown.
     */
    public final void showMessage(int titleID) {
        show();
        TextView textView = getBinding().tvTips;
        Intrinsics.checkExpressionValueIsNotNull(textView, "mBinding.tvTips");
        textView.setText(ResourceUtils.ColorResUtils.getString(titleID));
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_wait;
    }

    @Override
    public int getGravity() {
        return 17;
    }
}
