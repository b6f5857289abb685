/*
 * Swallows every touch on the view it is set on by always returning true. INSTANCE is one shared,
 * stateless listener.
 */
package com.soldevan.uboardandroid.ui.timer;

import android.view.MotionEvent;
import android.view.View;

final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
