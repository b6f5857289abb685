/*
 * Centered notice that no device was found, built on BaseDialog from the dialog_no_devices layout.
 * The confirm and close buttons both dismiss it and call disconnectAll on the app instance
 * (MyApp.Companion.getInstance()). Only confirm also runs onConfirmListener, which must be set
 * beforehand.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.view.Gravity;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseDialog;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.DialogNoDevicesBinding;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class NoDevicesDialog extends BaseDialog<DialogNoDevicesBinding> {
    public Function0<Unit> onConfirmListener;

    public NoDevicesDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_no_devices;
    }

    @Override
    public void initView() {
        getBinding().btnConfirm.setOnClickListener(view -> {
            // Dismisses before notifying, so the listener runs while the dialog is already
            // closing; getOnConfirmListener throws here if no listener was set, and disconnectAll
            // is then skipped.
            NoDevicesDialog.this.dismiss();
            NoDevicesDialog.this.getOnConfirmListener().invoke();
            MyApp.Companion.getInstance().disconnectAll();
        });
        getBinding().ivClose.setOnClickListener(view -> {
            NoDevicesDialog.this.dismiss();
            MyApp.Companion.getInstance().disconnectAll();

        });
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public void initData() {
        // Leaves a total margin of 36 dp across the screen width; for example, if dpToPx returns
        // 108 on a 1080-pixel-wide screen, the window is 972 pixels wide.
        int width = BaseUtilsKt.getScreenWidth(getContext()) -
                BaseUtilsKt.dpToPx(getContext(), 36f);
        setWidthHeight$default(this, width, 0, 2, null);
        // Unlike confirm, closing through ivClose never touches onConfirmListener, so it works
        // even when no listener was set.
        cancelable(false, false);
    }

    @NotNull
    public final Function0<Unit> getOnConfirmListener() {
        Function0<Unit> listener = this.onConfirmListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        return listener;
    }

    public final void setOnConfirmListener(@NotNull Function0<Unit> listener) {
        this.onConfirmListener = listener;
    }
}
