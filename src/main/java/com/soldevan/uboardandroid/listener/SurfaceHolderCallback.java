/*
 * Adapts SurfaceHolder.Callback to one lambda that runs only when the surface is created. Size
 * changes and destruction are ignored.
 */
package com.soldevan.uboardandroid.listener;

import android.view.SurfaceHolder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SurfaceHolderCallback implements SurfaceHolder.Callback {

    private final Function1<SurfaceHolder, Unit> callback;


    public SurfaceHolderCallback(Function1<? super SurfaceHolder, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = (Function1<SurfaceHolder, Unit>) callback;
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder's surface is valid from this call on, so the callback can start drawing into
        // it.
        callback.invoke(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
