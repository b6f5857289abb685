/*
 * A centered confirmation dialog built on BaseDialog. One of two show methods fills the message
 * and both button labels from string resources. The sure button runs whichever callbacks are set,
 * then dismisses. If both are set, the no-argument listener runs first, followed by the login
 * listener with the phone and password stored by showLoginPrompt. initData sets the width from the
 * shorter screen side.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseDialog;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.databinding.DialogTipsBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TipsDialog extends BaseDialog<DialogTipsBinding> {
    public Function0<Unit> listener;
    public Function2<? super String, ? super String, Unit> loginListener;
    /**
     * Written only by showLoginPrompt and kept afterwards, so a later setMessageAndButtons call
     * still passes these old values to loginListener.
     */
    public String phone;
    public String password;


    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_tips;
    }

    public TipsDialog(Context mContext) {
        super(mContext);
    }

    @Override
    public void initView() {
        getBinding().btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Cancel only dismisses; neither callback runs.
                dismiss();
            }
        });

        getBinding().btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Each callback is checked on its own, so one tap may fire either, both or
                // neither.
                if (listener != null) {
                    getListener().invoke();
                }
                if (loginListener != null){
                    getLoginListener().invoke(getPhone(), getPassword());
                }
                // Dismissal happens only after both callbacks have returned.
                dismiss();
            }
        });

    }

    @Override
    public void initData() {
        // 宽度取屏幕短边减 36dp,高度用默认值
        if (BaseUtilsKt.getScreenHeight(getContext()) > BaseUtilsKt.getScreenWidth(getContext())) {
            // For a 1080 by 1920 screen the height is larger, so this branch gives a width of 1080
            // minus the value dpToPx returns for 36.
            setWidthHeight$default(this, BaseUtilsKt.getScreenWidth(getContext()) - BaseUtilsKt.dpToPx(getContext(), 36.0F), 0, 2, null);
        } else {
            setWidthHeight$default(this, BaseUtilsKt.getScreenHeight(getContext()) - BaseUtilsKt.dpToPx(getContext(), 36.0F), 0, 2, null);
        }
        cancelable(false, false);
    }

    public final Function0<Unit> getListener() {
        return listener;
    }

    public final Function2<String, String, Unit> getLoginListener() {
        // The field is declared with wildcard bounds; this unchecked cast only narrows the static
        // type seen by callers and creates no new object.
        return (Function2<String, String, Unit>) loginListener;
    }

    public final String getPassword() {
        return password;
    }

    public final String getPhone() {
        return phone;
    }

    public final void setListener(Function0<Unit> listener) {
        this.listener = listener;
    }

    public final void setLoginListener(Function2<? super String, ? super String, Unit> loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Only the sure button is restyled; the cancel button keeps its layout styling.
     */
    public final void setButtonBackground(Drawable drawable, int color) {
        TextView textView = getBinding().btnSure;
        textView.setBackground(drawable);
        getBinding().btnSure.setTextColor(color);
    }

    public final void setMessageAndButtons(int tipsRes, int cancelRes, int sureRes) {
        show();
        TextView textView = getBinding().tvTips;
        // Each label is resolved from a resource id through ResourceUtils rather than through the
        // dialog's context.
        textView.setText(ResourceUtils.Companion.getString(tipsRes));
        TextView cancelView = getBinding().btnCancel;
        cancelView.setText(ResourceUtils.Companion.getString(cancelRes));
        TextView sureView = getBinding().btnSure;
        sureView.setText(ResourceUtils.Companion.getString(sureRes));
    }

    public final void showLoginPrompt(int tipsRes, int cancelRes, int sureRes, String phone, String pwd) {
        show();
        // Stored here so that the sure button's handler can read them through getPhone and
        // getPassword when it is tapped.
        this.phone = phone;
        password = pwd;
        TextView textView = getBinding().tvTips;
        textView.setText(ResourceUtils.Companion.getString(tipsRes));
        TextView cancelView = getBinding().btnCancel;
        cancelView.setText(ResourceUtils.Companion.getString(cancelRes));
        TextView sureView = getBinding().btnSure;
        sureView.setText(ResourceUtils.Companion.getString(sureRes));
    }
}
