/*
 * Base binding for the scan screen. It holds an ImageView, a ScannerView, a SurfaceView and a
 * title TextView. It has no bindable variable, so implementing classes have no handler to set.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityScanBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final com.soldevan.uboardandroid.widget.ScannerView scannerView;
    @NonNull
    public final android.view.SurfaceView surfaceView;
    @NonNull
    public final android.widget.TextView titleText;

    protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.soldevan.uboardandroid.widget.ScannerView scannerView
        , android.view.SurfaceView surfaceView
        , android.widget.TextView titleText
        ) {
        // Each view is stored exactly as passed in; the constructor does no lookup of its own.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.scannerView = scannerView;
        this.surfaceView = surfaceView;
        this.titleText = titleText;
    }

}
