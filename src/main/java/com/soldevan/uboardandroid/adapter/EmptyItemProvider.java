package com.soldevan.uboardandroid.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.h.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Row with item type 2 and a fixed layout. Binding sets nothing, so the row shows the layout as
 * inflated.
 */
public final class EmptyItemProvider extends b {
    private final int itemType = 2;
    private final int layoutId = 2131493058;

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
    }
}
