/*
 * Centring works in three steps. onLayout pads both sides by half the width and posts a move to
 * the selected item, or to initPos before any selection. moveToPosition scrolls the item into
 * view, then scrolls by the distance between its centre and the view's centre. When scrolling
 * stops, onScrollStateChanged finds the child nearest the centre and either scrolls the rest of
 * the way or, once it is within a pixel, calls select. select stores selectPos, tells every
 * attached row through the adapter whether it is centred, and reports the position only when it
 * changed.
 */
package com.soldevan.uboardandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list whose selected item is the one in the middle (the camera's mode strip). After
 * a scroll it settles the nearest item to the centre; the first and last items can reach the
 * centre through padding of half the width. The adapter, when it is an OnCenterItemListener, is
 * told which rows are centred; the position listener gets each newly selected position.
 */
public class LocateCenterHorizontalView extends RecyclerView {

    public interface OnPositionChangedListener {
        void onPositionChanged(int selectedPosition);
    }

    public interface OnCenterItemListener {
        void onCenterItemSelected(boolean isCenter, int position, RecyclerView.ViewHolder holder, int adapterPosition);

        View getRootView();
    }

    private OnPositionChangedListener positionChangedListener;
    /**
     * Stays -1 until the first select, and onLayout falls back to initPos while it does.
     */
    private int selectPos = -1;
    private int initPos;

    public LocateCenterHorizontalView(@NonNull Context context) {
        this(context, null);
    }

    public LocateCenterHorizontalView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setOnSelectedPositionChangedListener(OnPositionChangedListener listener) {
        this.positionChangedListener = listener;
    }

    public void setInitPos(int initPos) {
        this.initPos = initPos;
    }

    public int getSelectPos() {
        return selectPos;
    }

    /** Scrolls the item at position to the centre; out-of-range positions are ignored. */
    public void moveToPosition(int position) {
        Adapter<?> adapter = getAdapter();
        if (adapter == null || position < 0 || position >= adapter.getItemCount()) {
            return;
        }
        View child = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
        // The item has no view yet, so the list jumps to it and the move is retried after the
        // pending layout pass.
        if (child == null) {
            scrollToPosition(position);
            post(() -> moveToPosition(position));
            return;
        }
        // Example: a child spanning 300 to 400 in a 1000-wide view gives 350 - 500 = -150.
        int dx = (child.getLeft() + child.getRight()) / 2 - getWidth() / 2;
        if (dx != 0) {
            smoothScrollBy(dx, 0);
        } else {
            // When the item is already centred no scroll starts, so the idle callback would never
            // come and selection happens here.
            select(position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs once per width change: after setPadding the left padding equals half the width, so
        // the layout that follows skips this block.
        if (getPaddingLeft() != getWidth() / 2 && getWidth() > 0) {
            setPadding(getWidth() / 2, getPaddingTop(), getWidth() / 2, getPaddingBottom());
            // Posted so the move measures children laid out with the new padding.
            post(() -> moveToPosition(selectPos < 0 ? initPos : selectPos));
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE) {
            return;
        }
        int center = getWidth() / 2;
        View nearest = null;
        int best = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int distance = Math.abs((child.getLeft() + child.getRight()) / 2 - center);
            if (distance < best) {
                best = distance;
                nearest = child;
            }
        }
        if (nearest == null) {
            return;
        }
        int position = getChildAdapterPosition(nearest);
        // One pixel of slack absorbs rounding from the integer halving. A child farther away gets
        // another smooth scroll, and that scroll's idle event comes back here to select it.
        if (best > 1) {
            smoothScrollBy((nearest.getLeft() + nearest.getRight()) / 2 - center, 0);
        } else if (position != NO_POSITION) {
            select(position);
        }
    }

    private void select(int position) {
        // Taken before selectPos is overwritten. The adapter is told on every call, but the
        // position listener only hears of a change.
        boolean changed = position != selectPos;
        selectPos = position;
        if (getAdapter() instanceof OnCenterItemListener) {
            OnCenterItemListener listener = (OnCenterItemListener) getAdapter();
            for (int i = 0; i < getChildCount(); i++) {
                ViewHolder holder = getChildViewHolder(getChildAt(i));
                int adapterPosition = holder.getAdapterPosition();
                listener.onCenterItemSelected(adapterPosition == position, position, holder, adapterPosition);
            }
        }
        if (changed && positionChangedListener != null) {
            positionChangedListener.onPositionChanged(position);
        }
    }

    /** Falls back to a horizontal LinearLayoutManager when none is set. */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        super.setAdapter(adapter);
    }
}
