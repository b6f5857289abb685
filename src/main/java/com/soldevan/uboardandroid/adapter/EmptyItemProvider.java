/*
 * Node provider that draws nodes of view type 2 with the item_line layout and binds no data, so
 * each such node shows only the layout's static content.
 */
package com.soldevan.uboardandroid.adapter;

import com.soldevan.uboardandroid.R;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class EmptyItemProvider extends BaseNodeProvider {
    /**
     * Must not clash with the view types of other providers on the same node adapter;
     * SubjectItemProvider uses 1.
     */
    private final int itemType = 2;
    private final int layoutId = R.layout.item_line;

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
    }
}
