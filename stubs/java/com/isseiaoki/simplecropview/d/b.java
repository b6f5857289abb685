/* Stand-in for SimpleCropView (com.isseiaoki.simplecropview, which no registry serves): CropCallback. */
package com.isseiaoki.simplecropview.d;

import android.graphics.Bitmap;

public interface b {
    /** onError */
    void a(Throwable e);

    /** onSuccess */
    void c(Bitmap cropped);
}
