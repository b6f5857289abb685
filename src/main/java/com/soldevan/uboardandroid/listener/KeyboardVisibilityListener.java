package com.soldevan.uboardandroid.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import j.d0.c.l_2;
import j.d0.d.j_2;
import j.w;

/**
 * Infers keyboard show and hide from changes in the window's visible display height. Each change
 * is reported through KeyboardCallbacks with its size in pixels.
 */
public final class KeyboardVisibilityListener {
    private KeyboardCallbacks callbacks;
    private View decorView;
    private int lastHeight;


    public KeyboardVisibilityListener(Activity activity, l_2<? super KeyboardCallbacks, w> listener) {
        j_2.f(activity, "activity");
        j_2.f(listener, "listener");
        KeyboardCallbacks callbacks = new KeyboardCallbacks();
        listener.invoke(callbacks);
        this.callbacks = callbacks;
        Window window = activity.getWindow();
        j_2.b(window, "activity.window");
        View rootView = window.getDecorView();
        j_2.b(rootView, "activity.window.decorView");
        this.decorView = rootView;
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            decorView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            // The first layout only records a baseline. Zero means there is no baseline yet, so
            // setLastHeight(0) makes the next layout start over.
            if (lastHeight == 0) {
                lastHeight = height;
            } else {
                // Changes of 200 px or less keep the old baseline. Small steps therefore add up
                // and fire once they cross 200 px in total.
                if (lastHeight == height) {
                    return;
                }
                // A change of more than 200 px in the visible height counts as the keyboard showing or hiding
                if (lastHeight - height > 200) {
                    // Example: the height drops from 1800 to 1000, so 800 goes to openedAction and
                    // the baseline becomes 1000.
                    if (callbacks.getOpenedAction() != null) {
                        w result = callbacks.getOpenedAction().invoke(
                                lastHeight - height);
                    }
                    lastHeight = height;
                } else if (height - lastHeight > 200) {
                    // Example: the height rises from 1000 to 1800, so 800 goes to closedAction and
                    // the baseline becomes 1800.
                    if (callbacks.getClosedAction() != null) {
                        w result =
                                callbacks.getClosedAction().invoke(height - lastHeight);
                    }
                    lastHeight = height;
                }
            }
        });
    }

    public final View getDecorView() {
        return decorView;
    }

    public final int getLastHeight() {
        return lastHeight;
    }

    public final void setLastHeight(int lastHeight) {
        this.lastHeight = lastHeight;
    }


    /**
     * Both actions start null. A null action still lets the baseline move, but that change is not
     * reported.
     */
    public final class KeyboardCallbacks {

        private l_2<? super Integer, w> closedAction;
        private l_2<? super Integer, w> openedAction;

        public KeyboardCallbacks() {
        }

        public final l_2<Integer, w> getClosedAction() {
            return (l_2<Integer, w>) closedAction;
        }

        public final l_2<Integer, w> getOpenedAction() {
            return (l_2<Integer, w>) openedAction;
        }

        public final void setClosedAction(l_2<? super Integer, w> action) {
            j_2.f(action, "action");
            closedAction = action;
        }
    }
}
