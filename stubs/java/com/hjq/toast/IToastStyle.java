// Stand-in for ToastUtils 6.x/7.x (com.hjq.toast.IToastStyle), which no registry here serves.
package com.hjq.toast;

/**
 * The look of a toast: paddings and corner radius in dp, text size in sp, y offset in px.
 */
public interface IToastStyle {
    int getGravity();

    int getYOffset();

    int getCornerRadius();

    int getBackgroundColor();

    int getTextColor();

    float getTextSize();

    int getPaddingLeft();

    int getPaddingTop();

    int getPaddingRight();

    int getPaddingBottom();
}
