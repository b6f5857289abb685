// Stand-in for ToastUtils 6.x/7.x (com.hjq.toast.ToastUtils), which no registry here serves.
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows texts in one platform Toast whose view is styled by the style given to init; show may
 * be called from any thread.
 */
public final class ToastUtils {
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;
    private static TextView sTextView;

    private ToastUtils() {
    }

    public static void init(Application application, IToastStyle style) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        GradientDrawable background = new GradientDrawable();
        background.setColor(style.getBackgroundColor());
        background.setCornerRadius(dp(style.getCornerRadius(), metrics));
        sTextView = new TextView(application);
        sTextView.setBackground(background);
        sTextView.setTextColor(style.getTextColor());
        sTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.getTextSize());
        sTextView.setPadding(dp(style.getPaddingLeft(), metrics), dp(style.getPaddingTop(), metrics),
                dp(style.getPaddingRight(), metrics), dp(style.getPaddingBottom(), metrics));
        sToast = new Toast(application);
        sToast.setView(sTextView);
        sToast.setGravity(style.getGravity(), 0, style.getYOffset());
        sToast.setDuration(Toast.LENGTH_SHORT);
    }

    public static void show(int id) {
        show(sTextView.getContext().getText(id));
    }

    /**
     * An empty or null text shows nothing.
     */
    public static void show(CharSequence text) {
        if (text == null || text.length() == 0) {
            return;
        }
        sHandler.post(new Runnable() {
            @Override
            public void run() {
                sTextView.setText(text);
                sToast.show();
            }
        });
    }

    private static int dp(float value, DisplayMetrics metrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics);
    }
}
