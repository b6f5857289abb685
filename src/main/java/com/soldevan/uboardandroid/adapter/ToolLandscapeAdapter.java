/*
 * Shows tool entries in the landscape row layout, with the same icon and title binding as the
 * portrait tool list. It starts with no data, so items must be supplied after construction.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.ToolBean;
import com.soldevan.uboardandroid.databinding.ItemToolLandscapeBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

/**
 * com.soldevan.uboardandroid.adapter.ToolLandscapeAdapter
 */

public final class ToolLandscapeAdapter extends BaseAdapter<ToolBean, ItemToolLandscapeBinding> {
    public ToolLandscapeAdapter() {
        super(R.layout.item_tool_landscape, null);

    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemToolLandscapeBinding> holder, ToolBean item) {
        ItemToolLandscapeBinding itemToolLandscapeBinding = holder.getDataBinding();
        if (itemToolLandscapeBinding != null) {
            // The icon and the title come from resource ids stored in the bean.
            itemToolLandscapeBinding.iconView.setImageResource(item.getIconId());
            TextView title = itemToolLandscapeBinding.titleText;
            // Resolves the string id at bind time through ResourceUtils.
            title.setText(ResourceUtils.colorRes.getString(item.getTitleId()));
        }
    }
}
