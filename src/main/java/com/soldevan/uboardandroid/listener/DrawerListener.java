package com.soldevan.uboardandroid.listener;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import j.d0.c.l_2;
import j.d0.c.p;
import j.d0.d.j_2;
import j.w;

/**
 * Forwards each drawer event to the matching action stored in DrawerCallbacks. An event whose
 * action is null is ignored.
 */
public final class DrawerListener implements DrawerLayout.DrawerListener {

    private final DrawerCallbacks callbacks;


    /**
     * The callback fills a fresh DrawerCallbacks once, here, before any drawer event can arrive.
     * The getters read the fields on every event, so actions stored later on the same object are
     * still used.
     */
    public DrawerListener(l_2<? super DrawerCallbacks, w> callback) {
        j_2.f(callback, "callback");
        DrawerCallbacks callbacks = new DrawerCallbacks();
        callback.invoke(callbacks);
        this.callbacks = callbacks;
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        j_2.f(drawerView, "drawerView");
        if (callbacks.getClosedAction() != null) {
            w result = callbacks.getClosedAction().invoke(drawerView);
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        j_2.f(drawerView, "drawerView");
        if (callbacks.getOpenedAction() != null) {
            w result = callbacks.getOpenedAction().invoke(drawerView);
        }
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        j_2.f(drawerView, "drawerView");
        if (callbacks.getSlideAction() != null) {
            w result = callbacks.getSlideAction().invoke(drawerView, slideOffset);
        }
    }

    /**
     * This event carries only the new state, not a view, so no drawerView is passed on.
     */
    @Override
    public void onDrawerStateChanged(int newState) {
        if (callbacks.getStateChangedAction() != null) {
            w result = callbacks.getStateChangedAction().invoke(newState);
        }
    }


    /**
     * Each action starts null and stays null until it is set.
     */
    public static final class DrawerCallbacks {

        private l_2<? super View, w> closedAction;

        private l_2<? super View, w> openedAction;
        private p<? super View, ? super Float, w> slideAction;
        private l_2<? super Integer, w> stateChangedAction;

        public DrawerCallbacks() {
        }

        public final l_2<View, w> getClosedAction() {
            return (l_2<View, w>) closedAction;
        }

        public final l_2<View, w> getOpenedAction() {
            return (l_2<View, w>) openedAction;
        }

        public final p<View, Float, w> getSlideAction() {
            return (p<View, Float, w>) slideAction;
        }

        public final l_2<Integer, w> getStateChangedAction() {
            return (l_2<Integer, w>) stateChangedAction;
        }

        public final void setClosedAction(l_2<? super View, w> action) {
            j_2.f(action, "action");
            closedAction = action;
        }
    }
}
