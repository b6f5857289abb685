/*
 * Shows a bottom-anchored, full-width share sheet from DialogShareBinding and turns a tap on one
 * of its four icons into a string key for the listener. The constructor inflates the binding,
 * sizes the window and registers this object as the binding's handler, so layout clicks arrive at
 * onClick. The listener must be set before any icon is tapped, and onClick never dismisses the
 * dialog.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.DialogShareBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ShareDialog extends Dialog implements BaseClickListener {

    public void setListener(Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    private DialogShareBinding binding;
    /**
     * Receives one of "wechat", "moments", "link" or "qrcode"; it is public, so it can be assigned
     * directly as well as through setListener.
     */
    public Function1<? super String, Unit> listener;

    public ShareDialog(Context context) {
        super(context, R.style.TransparentDialog);
        binding = DialogShareBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Tapping outside the sheet closes it; no icon click closes the dialog itself.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Plain assignment replaces every flag the window attributes held with the single value 2
        // rather than adding to them.
        attributes.flags = 2;
        // With bottom gravity, y lifts the sheet 35dp above the bottom edge, while height fixes it
        // at 180dp and width spans the parent.
        attributes.y = BaseUtilsKt.dpToPx(context, 35f);
        attributes.height = BaseUtilsKt.dpToPx(context, 180f);
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(attributes);
        // Makes the layout's click bindings call onClick on this dialog.
        binding.setHandler(this);
        setupListeners();
        setupViews();
    }

    private void setupViews() {
    }

    @Override
    public void onClick(View v) {
        // Each branch checks the listener itself and throws UninitializedPropertyAccessException
        // when it is unset; ids other than the four icons are ignored.
        switch (v.getId()) {
            case com.soldevan.uboardandroid.R.id.iv_share_wx: {
                Function1<? super String, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                listener.invoke("wechat");
                break;
            }
            case com.soldevan.uboardandroid.R.id.iv_share_friend: {
                Function1<? super String, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                listener.invoke("moments");
                break;
            }
            case com.soldevan.uboardandroid.R.id.iv_share_copy: {
                Function1<? super String, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                listener.invoke("link");
                break;
            }
            case com.soldevan.uboardandroid.R.id.iv_share_wait: {
                Function1<? super String, Unit> listener = this.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                listener.invoke("qrcode");
                break;
            }
            default:
                break;
        }
    }


    private void setupListeners() {
    }
}
