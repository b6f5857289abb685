/*
 * Centered, full-width dialog that asks whether to reconnect. The constructor builds and sizes the
 * window, then bindListeners wires the buttons directly. Cancel only dismisses the dialog; confirm
 * runs onReconnectListener if one is set and then dismisses.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.DialogReconnectBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ReconnectDialog extends Dialog implements BaseClickListener {
    private DialogReconnectBinding binding;
    public Function0<Unit> onReconnectListener;

    public ReconnectDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        binding=DialogReconnectBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Assignment replaces all existing window flags with dim-behind alone.
        lp.flags= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // The height is fixed at 237 dp while the width fills the screen, and centre gravity
        // places the dialog in the middle.
        lp.height= BaseUtilsKt.dpToPx(context, 237f);
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        binding.setClickListener(this);
        initViews();
        bindListeners();
    }

    private void initViews() {

    }

    private void bindListeners() {
        // These handlers are set on the buttons themselves after the binding's click listener has
        // been assigned.
        binding.btnCancel.setOnClickListener(v -> dismiss());
        binding.btnConfirm.setOnClickListener(v -> {
            // Reads the field directly rather than through getOnReconnectListener, so an unset
            // listener leads only to a plain dismiss instead of an exception.
            if (onReconnectListener != null) {
                onReconnectListener.invoke();
            }
            dismiss();
        });
    }

    public final Function0<Unit> getOnReconnectListener() {
        Function0<Unit> listener = this.onReconnectListener;
        // Throws when the listener was never set; the confirm button's handler never takes this
        // path.
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        return listener;
    }

    public final void setOnReconnectListener(Function0<Unit> listener) {
        this.onReconnectListener = listener;
    }

    @Override
    public void onClick(@NonNull View v) {
        v.getId();
    }
}
