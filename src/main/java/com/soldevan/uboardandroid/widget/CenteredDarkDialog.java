/*
 * Same centered, fixed-layout dialog as CenteredDialog but with a different layout resource and a
 * zero dim amount. Outside touches are ignored, while the back key can still cancel.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredDarkDialog extends Dialog {
    public CenteredDarkDialog(Context context) {
        super(context, R.style.TransparentDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            Window it = window;
            it.setGravity(17);
            Intrinsics.checkNotNullExpressionValue(it, "it");
            WindowManager.LayoutParams attrs = it.getAttributes();
            attrs.flags = 2;//背景变暗
            // With dimAmount 0 the dim flag set above leaves the background at full brightness.
            attrs.dimAmount = 0f;
        }
    }

}
