/*
 * Shows a centred, non-cancelable dialog whose single confirm button runs a no-argument callback,
 * closes the dialog and disconnects everything through the app instance, in that order. Its width
 * is the screen width minus 36dp, and callers assign the public listener field before the button
 * can be pressed.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.base.BaseDialog;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.DialogSyncBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SyncDialog extends BaseDialog<DialogSyncBinding> {


    public SyncDialog(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return com.soldevan.uboardandroid.R.layout.dialog_sync;
    }

    @Override
    public void initView() {
        getBinding().btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Runs before dismiss, so if the listener is unset or throws, the dialog stays
                // open and disconnectAll is never reached.
                getListener().invoke();
                dismiss();
                MyApp.Companion.getInstance().disconnectAll();//断开连接

            }
        });
    }


    @Override
    public void initData() {
        // Example: on a 1080px screen where dpToPx turns 36dp into 108px, the width is 972px. Mask
        // 2 leaves the height at BaseDialog's default and ignores the 0.
        BaseDialog.setWidthHeight$default(this, BaseUtilsKt.getScreenWidth(getContext()) - BaseUtilsKt.dpToPx(getContext(), 36f), 0, 2, null);
        BaseDialog.cancelable$default(this, false, false, 3, null);
    }

    /**
     * Throws UninitializedPropertyAccessException naming "listener" when the public field has not
     * been assigned.
     */
    public Function0<Unit> getListener() {
        Function0<Unit> listener = this.listener;
        if (listener != null) {
            return listener;
        }
        Intrinsics.throwUninitializedPropertyAccessException("listener");
        throw null;
    }

    public Function0<Unit> listener;

}
