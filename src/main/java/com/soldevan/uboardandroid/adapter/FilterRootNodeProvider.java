/*
 * Renders a collapsible group header in a node list. convert shows the FilterRootNode's title and
 * picks an up or down arrow from its expanded flag. A click hands the row's position to the owning
 * BaseNodeAdapter to expand or collapse the node, with animation and change notification enabled,
 * so the next bind shows the opposite arrow.
 */
package com.soldevan.uboardandroid.adapter;

import com.soldevan.uboardandroid.R;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldevan.uboardandroid.bean.FilterRootNode;

public final class FilterRootNodeProvider extends BaseNodeProvider {

private final int layoutId;
        /**
         * Never assigned in the shown code, so it stays 0; this value is the view type the node
         * adapter uses to route header nodes to this provider.
         */
        private int itemType;

public FilterRootNodeProvider() {
    this.layoutId = R.layout.item_filter_node;
    }

@Override
public int getItemViewType() {
    return this.itemType;
    }

@Override
public int getLayoutId() {
    return this.layoutId;
    }

@Override
public void convert(@NonNull BaseViewHolder helper, @NonNull com.chad.library.adapter.base.entity.node.BaseNode item) {
    FilterRootNode filterRootNode = (FilterRootNode) item;
    helper.setText(R.id.tv_title, filterRootNode.getTitle());
    // The arrow is set on every bind because recycled header views keep the previous node's icon.
    helper.setImageResource(R.id.iv_arrow, filterRootNode.isExpanded() ? R.mipmap.arrow_up : R.mipmap.arrow_down);
    }

@Override
public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, @NonNull com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
    // getAdapter gives null while the provider is not attached to an adapter, and the click is
    // then ignored.
    BaseNodeAdapter adapter = this.getAdapter();
    if (adapter != null) {
        // Toggles the node between expanded and collapsed
        adapter.expandOrCollapse(position, true, true, null);
    }

    }

}
