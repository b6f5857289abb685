/*
 * Base layout for the video widgets that stores a VideoViewCallback and a Context through final
 * protected accessors. Subclasses set these fields and read them back later; nothing here reads
 * either field itself.
 */
package com.soldevan.uboardandroid.widget.video;

import android.content.Context;
import android.widget.RelativeLayout;

import com.soldevan.uboardandroid.widget.video.callback.VideoViewCallback;

public abstract class BaseView extends RelativeLayout {
    /**
     * Stays null until a subclass calls setMBaseViewCallback, so readers should check it first.
     */
    private VideoViewCallback mBaseViewCallback;
    private Context mContext;

    protected BaseView() {
        super(null);
    }

    protected final VideoViewCallback getMBaseViewCallback() {
        return mBaseViewCallback;
    }

    protected final void setMBaseViewCallback(VideoViewCallback baseViewCallback) {
        mBaseViewCallback = baseViewCallback;
    }

    protected final Context getMContext() {
        return mContext;
    }

    protected final void setMContext(Context context) {
        mContext = context;
    }
}
