// Stand-in for ToastUtils 6.x/7.x (com.hjq.toast.style.ToastBlackStyle), which no registry here serves.
package com.hjq.toast.style;

import android.view.Gravity;

import com.hjq.toast.IToastStyle;

/**
 * White text on a rounded, translucent black box in the middle of the screen.
 */
public class ToastBlackStyle implements IToastStyle {
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getCornerRadius() {
        return 8;
    }

    @Override
    public int getBackgroundColor() {
        return 0xB3000000;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public float getTextSize() {
        return 14;
    }

    @Override
    public int getPaddingLeft() {
        return 24;
    }

    @Override
    public int getPaddingTop() {
        return 16;
    }

    @Override
    public int getPaddingRight() {
        return getPaddingLeft();
    }

    @Override
    public int getPaddingBottom() {
        return getPaddingTop();
    }
}
