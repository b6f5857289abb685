/*
 * Adapts Glide to the picker library's image-loading interface through a lazily created singleton.
 * One method fetches a sized bitmap synchronously. The other three load into an ImageView
 * asynchronously: as a GIF or a default drawable with a cross-fade, or as a static bitmap without
 * one.
 */
package com.soldevan.uboardandroid.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.concurrent.ExecutionException;

public class GlideImageLoader implements com.huantansheng.easyphotos.d.a {
    private static GlideImageLoader instance;
    private GlideImageLoader(){ }

    public static GlideImageLoader getInstance(){
        if(instance == null){
            synchronized (GlideImageLoader.class){
                if(instance == null){
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }
    @Override
    public Bitmap a(Context context, Uri uri, int width, int height) throws InterruptedException, ExecutionException {
        // get() blocks the calling thread until Glide delivers the bitmap, and throws if loading
        // fails or the thread is interrupted.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }

    @Override
    public void b(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).asGif().load(uri).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void c(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).load(uri).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(imageView);
    }

    @Override
    public void d(Context context, Uri uri, ImageView imageView) {
        Glide.with(context).asBitmap().load(uri).into(imageView);
    }
}
