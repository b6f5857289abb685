/*
 * Shows slide page previews and highlights one of them. The adapter starts with no data, and
 * setSelectedPosition chooses which row the binding marks as selected.
 */
package com.soldevan.uboardandroid.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.PageBean;
import com.soldevan.uboardandroid.databinding.ItemPptPreviewBinding;

/**
 * com.soldevan.uboardandroid.adapter.PptPreviewAdapter
 */

public final class PptPreviewAdapter extends BaseAdapter<PageBean, ItemPptPreviewBinding> {
    /**
     * -1 leaves every row unhighlighted until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public PptPreviewAdapter() {
        super(R.layout.item_ppt_preview, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemPptPreviewBinding> holder, PageBean item) {
        ItemPptPreviewBinding itemPptPreviewBinding = holder.getDataBinding();
        if (itemPptPreviewBinding != null) {
            itemPptPreviewBinding.setPage(item);
            itemPptPreviewBinding.setSelected(selectedPosition == holder.getAdapterPosition());
            // Applies the bindings now, so the page and the highlight appear in this bind pass
            // rather than on a later frame.
            itemPptPreviewBinding.executePendingBindings();
        }
    }

    /**
     * 设置选中的位置
     */
    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every row because both the old and the new highlighted rows need redrawing.
        notifyDataSetChanged();
    }
}
