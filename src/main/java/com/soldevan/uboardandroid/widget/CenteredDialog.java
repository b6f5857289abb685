/*
 * Centered modal dialog with a fixed layout resource. 17 is Gravity.CENTER, outside touches do not
 * close it, and the dim flag darkens what is behind it.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

import kotlin.jvm.internal.Intrinsics;

public final class CenteredDialog extends Dialog {
    public CenteredDialog(Context context) {
        super(context, R.style.TransparentDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        setContentView(R.layout.dialog_loading_dim);
        // Touching outside does nothing, but the back key can still cancel, since setCancelable is
        // never called.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            Window it = window;
            it.setGravity(17);
            Intrinsics.checkNotNullExpressionValue(it, "it");
            WindowManager.LayoutParams attrs = it.getAttributes();
            attrs.flags = 2;//背景变暗
        }
    }

}
