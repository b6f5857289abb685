/*
 * Binds ToolBean items to toolbar rows, showing each item's icon and its title looked up from a
 * string resource id. One row is flagged selected through the binding by comparing its adapter
 * position with selectedPosition. setSelectedPosition stores the new index and redraws every row,
 * so the old and the new selection both update.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.ToolBean;
import com.soldevan.uboardandroid.databinding.ItemBottomToolbarBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

public final class BottomToolbarAdapter extends BaseAdapter<ToolBean, ItemBottomToolbarBinding> {
    private int selectedPosition;

    public BottomToolbarAdapter() {
        super(R.layout.item_bottom_toolbar, null);
        // -1 matches no adapter position, so no tool is shown selected until setSelectedPosition
        // is called.
        this.selectedPosition = -1;
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemBottomToolbarBinding> holder, ToolBean item) {
        ItemBottomToolbarBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setSelected(holder.getAdapterPosition() == this.selectedPosition);
            binding.icon.setImageResource(item.getIconId());
            TextView titleView = binding.title;
            titleView.setText(ResourceUtils.colorUtils.getString(item.getTitleId()));
        }
    }

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // A full refresh is used because both the previously selected row and the new one must be
        // redrawn.
        this.notifyDataSetChanged();
    }
}
