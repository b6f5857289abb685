/*
 * Adapts DrawerLayout's drawer events to optional lambdas held in a DrawerCallbacks object. The
 * caller fills that object in during construction, and it is kept for the listener's life. Each
 * event method looks up its action when the event arrives and does nothing if none is set. The
 * closed, opened and slide handlers null-check the drawer view before looking anything up.
 */
package com.soldevan.uboardandroid.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DrawerListener implements DrawerLayout.DrawerListener {

    private final DrawerCallbacks callbacks;


    /**
     * The callback configures the DrawerCallbacks synchronously, before the listener is attached
     * anywhere.
     */
    public DrawerListener(Function1<? super DrawerCallbacks, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        DrawerCallbacks callbacks = new DrawerCallbacks();
        callback.invoke(callbacks);
        this.callbacks = callbacks;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        if (callbacks.getClosedAction() != null) {
            callbacks.getClosedAction().invoke(drawerView);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        if (callbacks.getOpenedAction() != null) {
            callbacks.getOpenedAction().invoke(drawerView);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        if (callbacks.getSlideAction() != null) {
            // slideOffset is boxed to Float for the Function2. DrawerLayout reports it from 0 when
            // the drawer is closed to 1 when it is fully open.
            callbacks.getSlideAction().invoke(drawerView, slideOffset);
        }
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // newState is one of DrawerLayout's STATE_IDLE, STATE_DRAGGING or STATE_SETTLING values,
        // passed on as a boxed Integer.
        if (callbacks.getStateChangedAction() != null) {
            callbacks.getStateChangedAction().invoke(newState);
        }
    }


    /**
     * Mutable holder for the drawer actions, read on every event by the enclosing listener. Each
     * action starts null.
     */
    public static final class DrawerCallbacks {

        private Function1<? super View, Unit> closedAction;

        private Function1<? super View, Unit> openedAction;
        private Function2<? super View, ? super Float, Unit> slideAction;
        private Function1<? super Integer, Unit> stateChangedAction;

        public DrawerCallbacks() {
        }

        public final Function1<View, Unit> getClosedAction() {
            return (Function1<View, Unit>) closedAction;
        }

        public final Function1<View, Unit> getOpenedAction() {
            return (Function1<View, Unit>) openedAction;
        }

        /**
         * The unchecked cast narrows the wildcard types so the listener can pass a View and a
         * boxed Float directly.
         */
        public final Function2<View, Float, Unit> getSlideAction() {
            return (Function2<View, Float, Unit>) slideAction;
        }

        public final Function1<Integer, Unit> getStateChangedAction() {
            return (Function1<Integer, Unit>) stateChangedAction;
        }

        /**
         * Rejects a null action, so once set, closedAction cannot be cleared back to null through
         * this setter.
         */
        public final void setClosedAction(Function1<? super View, Unit> action) {
            Intrinsics.checkNotNullParameter(action, "action");
            closedAction = action;
        }
    }
}
