/*
 * Detects the soft keyboard opening or closing by watching the activity's visible window height on
 * every global layout pass of the decor view. The constructor builds KeyboardCallbacks, lets the
 * caller fill them in, then registers the layout listener. Nothing here ever removes that
 * listener. lastHeight is the baseline each pass compares against, and 0 means no baseline has
 * been recorded yet.
 */
package com.soldevan.uboardandroid.listener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.Window;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class KeyboardVisibilityListener {
    private KeyboardCallbacks callbacks;
    private View decorView;
    /**
     * Visible height in pixels from the last accepted layout. It stays 0 until the first pass,
     * which records a baseline without firing any action.
     */
    private int lastHeight;


    public KeyboardVisibilityListener(Activity activity, Function1<? super KeyboardCallbacks, Unit> listener) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        KeyboardCallbacks callbacks = new KeyboardCallbacks();
        listener.invoke(callbacks);
        this.callbacks = callbacks;
        Window window = activity.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "activity.window");
        View rootView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "activity.window.decorView");
        this.decorView = rootView;
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect rect = new Rect();
            // The visible frame excludes areas covered by system windows such as the keyboard, so
            // its height shrinks while the keyboard is shown.
            decorView.getWindowVisibleDisplayFrame(rect);
            int height = rect.height();
            if (lastHeight == 0) {
                lastHeight = height;
            } else {
                if (lastHeight == height) {
                    return;
                }
                // A change of more than 200 px in the visible height counts as the keyboard showing or hiding
                if (lastHeight - height > 200) {
                    if (callbacks.getOpenedAction() != null) {
                        // Example: a height going from 1800 to 1000 passes 800 to openedAction.
                        Unit result = callbacks.getOpenedAction().invoke(
                                lastHeight - height);
                    }
                    // The baseline only moves when a change is reported, so small shifts add up
                    // against the old value. For example, 1800 then 1650 fires nothing and keeps
                    // 1800; a later 1500 fires opened with 300 and stores 1500.
                    lastHeight = height;
                } else if (height - lastHeight > 200) {
                    if (callbacks.getClosedAction() != null) {
                        // Example: a height going from 1000 to 1800 passes 800 to closedAction.
                        Unit result =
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

    /**
     * Setting this to 0 makes the next layout pass record a fresh baseline without firing.
     */
    public final void setLastHeight(int lastHeight) {
        this.lastHeight = lastHeight;
    }


    /**
     * Inner, non-static class, so each instance is tied to its enclosing listener. Both actions
     * receive the height change in pixels.
     */
    public final class KeyboardCallbacks {

        private Function1<? super Integer, Unit> closedAction;
        private Function1<? super Integer, Unit> openedAction;

        public KeyboardCallbacks() {
        }

        public final Function1<Integer, Unit> getClosedAction() {
            return (Function1<Integer, Unit>) closedAction;
        }

        public final Function1<Integer, Unit> getOpenedAction() {
            return (Function1<Integer, Unit>) openedAction;
        }

        /**
         * Rejects a null action, so once set, closedAction cannot be cleared back to null through
         * this setter.
         */
        public final void setClosedAction(Function1<? super Integer, Unit> action) {
            Intrinsics.checkNotNullParameter(action, "action");
            closedAction = action;
        }
    }
}
