/*
 * Shows a centred, non-cancelable dialog from the dialog_save_course_ware layout and reports the
 * user's choice through a Boolean callback. Confirm and cancel dismiss the dialog and then pass
 * true or false to the listener, so setListener must be called before either button is pressed.
 * The disconnect button dismisses the dialog and calls disconnectAll on the app instance without
 * calling the listener.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.base.BaseDialog;
import com.soldevan.uboardandroid.databinding.DialogSaveCourseWareBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog extends BaseDialog<DialogSaveCourseWareBinding> {

    @SuppressWarnings("unchecked")
    public Function1<Boolean, Unit> getListener() {
        Function1<? super Boolean, Unit> listener = this.listener;
        if (listener != null) {
            return (Function1<Boolean, Unit>) listener;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
    }

    public void setListener(Function1<? super Boolean, Unit> listener) {
        this.listener = listener;
    }

    public Function1<? super Boolean, Unit> listener;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return com.soldevan.uboardandroid.R.layout.dialog_save_course_ware;
    }

    @Override
    public void initView() {
        getBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Dismissing first means the listener runs after the dialog has already closed.
                ConfirmDialog.this.dismiss();
                ConfirmDialog.this.getListener().invoke(true);
            }
        });
        getBinding().btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConfirmDialog.this.dismiss();
                ConfirmDialog.this.getListener().invoke(false);
            }
        });

        getBinding().btnDisconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ConfirmDialog.this.dismiss();
                MyApp.Companion.getInstance().disconnectAll();//断开连接
            }
        });
    }


    @Override
    public void initData() {
        // Mask 3 marks both arguments as defaulted, so the two false values are ignored and
        // BaseDialog's own defaults apply.
        BaseDialog.cancelable$default(this, false, false, 3, null);
    }
}
