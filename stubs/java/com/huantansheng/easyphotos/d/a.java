/*
 * Stand-in for EasyPhotos (com.huantansheng.easyphotos, which no registry serves): ImageEngine,
 * which the album uses to draw pictures. The app's GlideImageLoader implements it.
 */
package com.huantansheng.easyphotos.d;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface a {
    /** getCacheBitmap */
    Bitmap a(Context context, Uri uri, int width, int height) throws Exception;

    /** loadGif */
    void b(Context context, Uri uri, ImageView imageView);

    /** loadPhoto */
    void c(Context context, Uri uri, ImageView imageView);

    /** loadGifAsBitmap */
    void d(Context context, Uri uri, ImageView imageView);
}
