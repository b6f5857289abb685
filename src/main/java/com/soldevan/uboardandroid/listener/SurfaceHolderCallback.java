package com.soldevan.uboardandroid.listener;

import android.view.SurfaceHolder;

import j.d0.c.l_2;
import j.d0.d.j_2;
import j.w;

/**
 * Only surfaceCreated reaches the callback. Size changes and destruction are ignored, so the
 * callback runs again only when a surface is created again.
 */
public final class SurfaceHolderCallback implements SurfaceHolder.Callback {

    private final l_2<SurfaceHolder, w> callback;


    public SurfaceHolderCallback(l_2<? super SurfaceHolder, w> callback) {
        j_2.f(callback, "callback");
        this.callback = (l_2<SurfaceHolder, w>) callback;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        j_2.f(holder, "holder");
        callback.invoke(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
