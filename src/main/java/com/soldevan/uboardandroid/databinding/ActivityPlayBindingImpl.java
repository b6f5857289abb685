/*
 * Connects the play screen's inflated views to two bindable values, a click listener and a title
 * string, and pushes them into the views when a rebind runs. The constructor looks up every view
 * with an id in one walk through mapBindings and hands them to the parent class. It then marks
 * everything dirty so the first pass sets both values. setListener and setTitle each store their
 * value, set their own bit in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the same lock and touches only the views whose bits were set.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {

    /**
     * No included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, which
        // is why numbering starts at 1 and mapBindings is sized to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.seekBar, 2);
        sViewsWithIds.put(R.id.overlayLayout, 3);
        sViewsWithIds.put(R.id.surfaceView, 4);
        sViewsWithIds.put(R.id.controlBar, 5);
        sViewsWithIds.put(R.id.pauseButton, 6);
        sViewsWithIds.put(R.id.playButton, 7);
        sViewsWithIds.put(R.id.timeText, 8);
        sViewsWithIds.put(R.id.btn_play, 9);
        sViewsWithIds.put(R.id.videoView, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the root once, filling an 11-slot array with the root and the ten views that have
        // ids, before delegating to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast relies on slot i holding the view registered under index i in sViewsWithIds;
     * reordering either side breaks the cast or swaps fields.
     */
    private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (SeekBar) bindings[2]
            , (FrameLayout) bindings[3]
            , (SurfaceView) bindings[4]
            , (LinearLayout) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried at inflation; setRootTag then attaches this binding to
        // the root view so it can be found from it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces a first full bind so the listener and title reach the views even if neither
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x4 rather than OR-ing it in; both masks in
                // executeBindings include 0x4, so one pass refreshes the listener and the title.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 6, the same id setListener reports through notifyPropertyChanged; any
        // other id, the title's included, returns false and changes nothing, so the title has to
        // go through setTitle.
        if (6 == variableId) {
            setListener((BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, sets bit 0x1, notifies observers of property 6 and schedules a rebind;
     * the views are not touched until executeBindings runs.
     */
    @Override
    public void setListener(@Nullable BaseClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so field changes never mark this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during the pass
        // sets fresh bits and gets its own rebind instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener listener = mListener;
        // Mask 0x5 is the listener bit plus the invalidate bit. After only setListener the flags
        // are 0x1: 0x1 & 0x5 is 1, so the three views get the listener, while 0x1 & 0x6 is 0, so
        // the time text is left alone. A null listener is passed on as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnBack.setOnClickListener(listener);
            this.btnPlay.setOnClickListener(listener);
            this.videoView.setOnClickListener(listener);
        }
        String title = mTitle;
        // Mask 0x6 is the title bit plus the invalidate bit; a null title is handed to setText
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            this.timeText.setText(title);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4 before any
     * pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
