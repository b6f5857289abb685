/*
 * Shows a full-width panel near the bottom of the screen that offers sign-in by phone or by WeChat
 * and reports the choice as a string. The constructor builds and sizes the window once. Taps reach
 * onClick through the data binding, which passes "phone" or "wechat" to onSelectListener when one
 * is set.
 */
package com.soldevan.uboardandroid.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.DialogLoginBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginDialog extends Dialog implements BaseClickListener {
    private DialogLoginBinding binding;
    public Function1<? super String, Unit> onSelectListener;

    public LoginDialog(@NonNull Context context) {
        super(context, R.style.TransparentDialog);
        binding = DialogLoginBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Plain assignment replaces every flag the window had with dim-behind alone, rather than
        // adding it to them.
        lp.flags=WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // With bottom gravity, y is the offset up from the bottom edge, so the panel floats 35.5
        // dp above it.
        lp.y = BaseUtilsKt.dpToPx(context, 35.5f);
        lp.height= BaseUtilsKt.dpToPx(context, 235f);
        lp.width= ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // Makes this dialog the layout's click listener so the binding routes its buttons to
        // onClick.
        binding.setClickListener(this);
        initViews();
        initListeners();
    }

    private void initViews() {
    }

    private void initListeners() {
    }

    public final void setOnSelectListener(@NonNull Function1<? super String, Unit> listener) {
        onSelectListener = listener;
    }

    @Override
    public void onClick(@NonNull View v) {
        // Other ids fall through untouched, and the dialog does not dismiss itself after a choice;
        // the listener decides what follows.
        switch (v.getId() ) {
            case R.id.btn_by_phone:
                if (onSelectListener != null) {
                    onSelectListener.invoke("phone");
                }
                break;
            case R.id.btn_by_wechat:
                if (onSelectListener != null) {
                    onSelectListener.invoke("wechat");
                }
                break;
        }
    }
}
