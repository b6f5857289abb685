/*
 * Static Data Binding adapters and Glide helpers that set selection, bold text and visibility on
 * views, and load images into ImageViews from URLs or resource ids with circle or rounded-corner
 * crops, cache signatures and placeholders. Layouts pick an adapter by attribute name and by the
 * type of the bound value, so the int and String overloads are chosen by what the binding
 * expression yields. The two scaled loaders first fetch the bitmap only to measure it. They then
 * resize the ImageView's layout params to fit the screen height and a width cap, report the result
 * to a Kotlin callback, and hand the view to loadPreviewImage for the visible load.
 */
package com.soldevan.uboardandroid.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.soldevan.uboardandroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * @Description 图片加载静态方法类，for DataBinding
 */
public final class ImageBindingAdaptersKt {

    /**
     * The view is selected only when its own id equals currentId, so binding one shared current id
     * to several views marks just the view whose id matches.
     */
    @BindingAdapter("isSelect")
    public static final void setSelectedById(View view, int currentId) {
        view.setSelected(view.getId() == currentId);
    }

    @BindingAdapter("isSelect")
    public static final void setSelected(View view, boolean isSelect) {
        view.setSelected(isSelect);
    }

    @BindingAdapter("isBold")
    public static final void setBold(final TextView view, final boolean isBold) {
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL; the default-family typeface replaces
        // any font family already set on the view.
        view.setTypeface(Typeface.defaultFromStyle(isBold ? 1 : 0));
    }


    @BindingAdapter("loadImg")
    public static final void loadImage(ImageView imageView, String url) {
        // Using the view's current drawable as the placeholder keeps the previous image visible
        // while the new URL loads, instead of going blank.
        Glide.with(imageView.getContext()).load(url).placeholder(imageView.getDrawable()).into(imageView);
    }

    @BindingAdapter(value = {"noCacheImg", "signKey"})
    public static final void loadImageNoCache(ImageView imageView, String url, String signKey) {
        // Glide includes the signature in its cache keys, so a new signKey forces a fresh fetch of
        // the same URL, while repeating a key reuses the cached copy.
        Glide.with(imageView.getContext()).load(url).placeholder(imageView.getDrawable()).signature(new ObjectKey(signKey)).into(imageView);
    }

    @BindingAdapter("previewImg")
    public static final void loadPreviewImage(ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result on disk, so
        // repeated previews of the same URL can skip the network.
        Glide.with(imageView.getContext()).load(url).apply(
                new RequestOptions().placeholder(imageView.getDrawable()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
        )
                .into(imageView);
    }

    @BindingAdapter("userImg")
    public static final void loadUserImage(ImageView imageView, String url) {
        // A null or empty url falls back to the local ic_photo resource, so the view always gets
        // an image; either source is cropped to a circle.
        Glide.with(imageView.getContext()).load(TextUtils.isEmpty(url) ? Integer.valueOf(R.mipmap.ic_photo) : url).apply(
                RequestOptions.bitmapTransform(new CircleCrop())
        )
                .into(imageView);
    }

    @BindingAdapter(value = {"loadImg", "radius"})
    public static final void loadRoundedImage(ImageView imageView, String url, int dp) {
        // The radius value goes unchanged into RoundedCorners, which applies it in pixels;
        // ic_capsult_unknow shows while the request is pending.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dp)).placeholder(R.mipmap.ic_capsult_unknow);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }

    @BindingAdapter(value = {"loadImg", "radius"})
    public static final void loadRoundedResourceImage(ImageView imageView, int url, int dp) {
        // Overload for drawable resource ids; the radius is handled the same way, with the
        // courseware placeholder instead.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dp)).placeholder(R.mipmap.ic_courseware_nor_img);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }

    @BindingAdapter(value = {"loadImg", "radius"})
    public static final void loadRoundedUrlImage(ImageView imageView, String url, int dp) {
        // Same parameter types and attributes as loadRoundedImage; it differs only in using the
        // courseware placeholder.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(dp)).placeholder(R.mipmap.ic_courseware_nor_img);
        Glide.with(imageView.getContext()).load(url).apply(requestOptions).into(imageView);
    }

    @BindingAdapter("circleImg")
    public static final void loadCircleResourceImage(ImageView imageView, int url) {
        // Resource-id variant of circleImg; the type of the bound value decides whether this
        // overload or the String one runs.
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    @BindingAdapter("circleImg")
    public static final void loadCircleImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
    }

    @BindingAdapter("imageResource")
    public static final void setImageResource(ImageView imageView, int imageResource) {
        imageView.setImageResource(imageResource);
    }

    @BindingAdapter("visible")
    public static final void setVisible(View view, boolean isVisible) {
        // false maps to GONE rather than INVISIBLE, so the view also gives up its space in the
        // layout.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the URL as a decoded Bitmap with no target view and passes it to listener; the
     * listener runs only from onResourceReady, so a failed load calls nothing.
     */
    public static final void loadBitmap(Context context, String url, final Function1<? super Bitmap, Unit> listener) {
        Glide.with(context).asBitmap().load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                listener.invoke(bitmap);
            }
        });
    }

    public static final void loadScaledImage(final ImageView imageView, final String url, final int maxWidth, final Function2<? super Float, ? super Float, Unit> listener) {
        Glide.with(imageView.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                Context context = imageView.getContext();
                int screenHeight = BaseUtilsKt.getScreenHeight(context);
                // This is the width the image would have at full screen height with its aspect
                // ratio kept: a 1000x500 bitmap on a 2000 px tall screen gives 1000*2000/500 =
                // 4000.
                int width = (bitmap.getWidth() * screenHeight) / bitmap.getHeight();
                int widthLimit = maxWidth;
                // Past maxWidth, the width is clamped and the height is recomputed from the ratio:
                // with maxWidth 1200, the height becomes 500*1200/1000 = 600, so the view is
                // 1200x600. Integer division truncates any fraction.
                if (width > widthLimit) {
                    screenHeight = (bitmap.getHeight() * widthLimit) / bitmap.getWidth();
                    width = widthLimit;
                }
                layoutParams.width = width;
                layoutParams.height = screenHeight;
                imageView.setLayoutParams(layoutParams);
                // The listener receives the final view size in pixels as floats, 1200.0 and 600.0
                // in the example above.
                listener.invoke(Float.valueOf(layoutParams.width), Float.valueOf(layoutParams.height));
                // The measured bitmap is never drawn; the view is filled by a second, disk-cached
                // load of the same URL.
                ImageBindingAdaptersKt.loadPreviewImage(imageView, url);
            }
        });
    }

    public static final void loadScaledImageWithRatio(final ImageView imageView, final String url, final int maxWidth, final Function2<? super Float, ? super Float, Unit> listener) {
        Glide.with(imageView.getContext()).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                Context context = imageView.getContext();
                int screenHeight = BaseUtilsKt.getScreenHeight(context);
                int width = (bitmap.getWidth() * screenHeight) / bitmap.getHeight();
                int widthLimit = maxWidth;
                if (width > widthLimit) {
                    screenHeight = (bitmap.getHeight() * widthLimit) / bitmap.getWidth();
                    width = widthLimit;
                }
                layoutParams.width = width;
                layoutParams.height = screenHeight;
                imageView.setLayoutParams(layoutParams);
                // Unlike loadScaledImage, this passes source-to-view scale factors: the 1000x500
                // bitmap shown at 1200x600 gives about 0.833 for both, and values above 1 mean the
                // bitmap was shrunk.
                listener.invoke(Float.valueOf(((float) bitmap.getWidth()) / ((float) layoutParams.width)), Float.valueOf(((float) bitmap.getHeight()) / ((float) layoutParams.height)));
                ImageBindingAdaptersKt.loadPreviewImage(imageView, url);
            }
        });
    }
}
