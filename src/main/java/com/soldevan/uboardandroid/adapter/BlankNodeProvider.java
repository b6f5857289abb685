/*
 * Renders the placeholder row for an empty node list. It registers view type 3 with the
 * item_question_empty layout and binds nothing, because the layout needs no data.
 */
package com.soldevan.uboardandroid.adapter;

import com.soldevan.uboardandroid.R;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 无数据提供者
 *
 */
public final class BlankNodeProvider extends BaseNodeProvider {
    private final int itemType = 3;
    private final int layoutId = R.layout.item_question_empty;

    @Override
    public int getItemViewType() {
        return itemType;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
    }
}
