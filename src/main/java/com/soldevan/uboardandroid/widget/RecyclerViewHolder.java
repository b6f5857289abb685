/*
 * Wraps a RecyclerView item view and caches child lookups by resource id in a SparseArray, so each
 * id is searched in the view tree once per holder.
 */
package com.soldevan.uboardandroid.widget;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 简化{@link RecyclerView.ViewHolder}的写法~
 */

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public View rootView;
    private SparseArray<View> viewCache;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        viewCache = new SparseArray<View>();
    }

    private <T extends View> T findViewCached(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            // A null result is stored too but reads back as null, so a missing id is searched
            // again on each call.
            view = rootView.findViewById(id);
            viewCache.put(id, view);
        }
        return (T) view;
    }

    public TextView getTextView(int resourceId) {
        return (TextView) getView(resourceId);
    }

    public View getView(int resourceId) {
        return findViewCached(resourceId);
    }
}
