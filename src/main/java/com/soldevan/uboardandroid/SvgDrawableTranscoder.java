/*
 * Converts a decoded SVG resource into a PictureDrawable for Glide's transcode step.
 */
package com.soldevan.uboardandroid;

import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.caverock.androidsvg.SVG;

/**
 * Turns a parsed SVG into the PictureDrawable that the board's image views show.
 */
public class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {

    @Override
    public Resource<PictureDrawable> transcode(@NonNull Resource<SVG> toTranscode, @NonNull Options options) {
        SVG svg = toTranscode.get();
        // renderToPicture records the document at its document width and height, so sizes set in
        // SvgDecoder carry into the drawable.
        return new SimpleResource<>(new PictureDrawable(svg.renderToPicture()));
    }
}
