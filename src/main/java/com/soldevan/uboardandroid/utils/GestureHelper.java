package com.soldevan.uboardandroid.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Feeds touch events to a pinch detector and a scroll/tap detector that share one listener.
 */
public class GestureHelper {
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public GestureHelper(Context context, GestureListener listener) {
        scaleDetector = new ScaleGestureDetector(context, listener);
        gestureDetector = new GestureDetector(context, listener);
    }

    /** The pinch detector sees the event first; scrolls are skipped while a pinch is in progress. */
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            handled = gestureDetector.onTouchEvent(event) || handled;
        }
        return handled;
    }

    /** One listener for pinch, scroll and tap callbacks; every callback does nothing by default. */
    public static class GestureListener extends GestureDetector.SimpleOnGestureListener
            implements ScaleGestureDetector.OnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    }
}
