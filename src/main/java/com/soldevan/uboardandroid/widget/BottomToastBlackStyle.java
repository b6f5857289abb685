/*
 * Restyles the library's dark toast as white with black 15-size text, corner radius 25 and
 * symmetric padding, shown at the bottom of the screen and raised 74dp.
 */
package com.soldevan.uboardandroid.widget;

import com.soldevan.uboardandroid.R;
import com.hjq.toast.style.ToastBlackStyle;
import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.utils.ResourceUtils;

public final class BottomToastBlackStyle extends ToastBlackStyle {
    @Override
    public int getBackgroundColor() {
        return ResourceUtils.INSTANCE.getColor(R.color.white);
    }

    @Override
    public int getPaddingLeft() {
        return 15;
    }

    @Override
    public int getPaddingTop() {
        return 8;
    }

    @Override
    public float getTextSize() {
        return 15.0F;
    }

    @Override
    public int getTextColor() {
        return ResourceUtils.INSTANCE.getColor(R.color.black);
    }

    @Override
    public int getYOffset() {
        // Converting 74dp through the app instance keeps the gap the same physical size across
        // screen densities.
        return BaseUtilsKt.dpToPx(MyApp.Companion.getInstance(), 74.0F);
    }

    @Override
    public int getCornerRadius() {
        return 25;
    }

    @Override
    public int getPaddingRight() {
        // Mirrors the left padding, so changing getPaddingLeft changes both sides.
        return this.getPaddingLeft();
    }

    @Override
    public int getPaddingBottom() {
        return this.getPaddingTop();
    }

    @Override
    public int getGravity() {
        // 80 is Gravity.BOTTOM.
        return 80;
    }
}
