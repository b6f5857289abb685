/*
 * A SwipeRefreshLayout that stops intercepting a gesture once it turns mostly horizontal, so a
 * horizontally scrolling child can take the gesture instead of the refresh pull. It records the
 * down position and compares later move positions against the system touch slop. A horizontal
 * decision is then kept for the rest of the gesture.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soldevan.uboardandroid.R;

/**
 * 解决viewPage滑动冲突问题
 */

public final class VpSwipeRefreshLayout extends SwipeRefreshLayout {
    private float startX;
    private float startY;
    private int touchSlop;
    /**
     * Set once a move passes the slop horizontally; reset on every down, up and cancel.
     */
    private boolean horizontalSwipe;

    public VpSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.touchSlop = configuration.getScaledTouchSlop();
        this.setColorSchemeResources(R.color.theme);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The numeric cases are MotionEvent action constants: 0 down, 1 up, 2 move and 3 cancel.
        switch(ev.getAction()) {
            case 0:
                startY = ev.getY();
                startX = ev.getX();
                horizontalSwipe = false;
                break;
            case 2:
                if (horizontalSwipe) {
                    return false;
                }

                float dy = ev.getY();
                float dx = ev.getX();
                float swipeX = Math.abs(dx - startX);
                float swipeY = Math.abs(dy - startY);
                // Example: with slop 16, dx 20 and dy 10 mark the gesture horizontal, while dx 20
                // and dy 30 do not, and that move falls through to the parent check.
                if (swipeX > (float)touchSlop && swipeX > swipeY) {
                    horizontalSwipe = true;
                    return false;
                }
            case 1:
            case 3:
                horizontalSwipe = false;
            default:
                break;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
