/*
 * Binds PageBean items to courseware rows and sets the binding's favorite flag only on the row at
 * selectedPosition. setSelectedPosition stores the index and redraws the whole list, so the flag
 * moves from the old row to the new one.
 */
package com.soldevan.uboardandroid.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.PageBean;
import com.soldevan.uboardandroid.databinding.ItemCloudCoursewareBinding;

public final class CloudCoursewareAdapter extends BaseAdapter<PageBean, ItemCloudCoursewareBinding> {
    /**
     * Starts at 0, so the first page is flagged until another position is set.
     */
    private int selectedPosition=0;

    public CloudCoursewareAdapter() {
        super(R.layout.item_cloud_courseware, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCloudCoursewareBinding> holder, PageBean item) {
        ItemCloudCoursewareBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setPage(item);
            binding.setFavorite(holder.getAdapterPosition()==this.selectedPosition);
            // Applies the binding at once, so a recycled row shows the new page and flag in this
            // pass instead of on the next frame.
            binding.executePendingBindings();
        }
    }
    public final void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        this.notifyDataSetChanged();
    }
}
