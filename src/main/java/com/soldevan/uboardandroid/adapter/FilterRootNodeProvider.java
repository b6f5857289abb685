package com.soldevan.uboardandroid.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.h.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldevan.uboardandroid.bean.FilterRootNode;

/**
 * Provides the expandable header row of the filter tree.
 */
public final class FilterRootNodeProvider extends b {

private final int layoutId;
        /**
         * Never assigned, so it stays 0.
         */
        private int itemType;

public FilterRootNodeProvider() {
    this.layoutId = 2131493052;
    }

@Override
public int g() {
    return this.itemType;
    }

@Override
public int h() {
    return this.layoutId;
    }

@Override
public void a(@NonNull BaseViewHolder helper, @NonNull com.chad.library.adapter.base.d.c.b item) {
    FilterRootNode filterRootNode = (FilterRootNode) item;
    helper.setText(2131297441, filterRootNode.getTitle());
    // The arrow icon follows the node's expanded state.
    helper.setImageResource(2131296769, filterRootNode.isExpanded() ? 2131558453 : 2131558450);
    }

@Override
public void l(@NonNull BaseViewHolder helper, @NonNull View view, @NonNull com.chad.library.adapter.base.d.c.b data, int position) {
    // A click does nothing when no adapter is attached.
    BaseNodeAdapter adapter = this.r();
    if (adapter != null) {
        // Toggles the node between expanded and collapsed
        BaseNodeAdapter.B0(adapter, position, false, false, null, 14, null);
    }

    }

}
