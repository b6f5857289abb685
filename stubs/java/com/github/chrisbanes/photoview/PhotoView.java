// Stand-in for PhotoView 2.3.0 (com.github.chrisbanes.photoview.PhotoView), which no registry here serves. Only its
// ImageView part is used here.
package com.github.chrisbanes.photoview;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
