/*
 * Layout that takes its size from the system status bar height, in one of two modes set by a
 * styleable attribute. Mode 0 makes the view exactly as tall as the status bar. Mode 1 keeps
 * normal measuring and adds the bar height as top padding so the content sits below it.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.soldevan.uboardandroid.R;

public final class StatusBarHeightView extends LinearLayout {
    private int statusBarHeight;
    private int heightMode;

    public StatusBarHeightView(Context context) {
        this(context, null, 0);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusBarHeightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // If the platform has no such dimen, the identifier is 0 and statusBarHeight stays 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        if (attrs != null) {
            // Only read when XML attributes exist; views created in code keep mode 0.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.StatusBarHeightView);
            heightMode = ta.getInt(0, 0);
            ta.recycle();
        }

        // Replaces any top padding from XML; the left, right and bottom padding are kept.
        if (heightMode == 1) {// 顶部留出状态栏高度的内边距
            setPadding(getPaddingLeft(), statusBarHeight, getPaddingRight(),
                    getPaddingBottom());
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightMode == 0) {// 高度等于状态栏高度
            // Width follows the parent's spec, while the height ignores heightMeasureSpec. Any
            // mode other than 0 uses LinearLayout's normal measurement.
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(),
                    widthMeasureSpec), statusBarHeight);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
