package com.soldevan.uboardandroid.adapter;

import com.chad.library.adapter.base.h.b;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 无数据提供者
 *
 */
public final class BlankNodeProvider extends b {
    /**
     * Item type 3; the question providers use 0, 1 and 2, so the four row kinds stay distinct.
     */
    private final int itemType = 3;
    private final int layoutId = 2131493071;

    @Override
    public int g() {
        return itemType;
    }

    @Override
    public int h() {
        return layoutId;
    }

    /**
     * Nothing to bind: the row shows only its fixed layout.
     */
    @Override
    public void a(BaseViewHolder helper, com.chad.library.adapter.base.d.c.b item) {
    }
}
