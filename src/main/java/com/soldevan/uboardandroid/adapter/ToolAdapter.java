/*
 * Shows tool entries, each as an icon resource and a title looked up from a string resource id.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.ToolBean;
import com.soldevan.uboardandroid.databinding.ItemToolBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.ToolAdapter
 */

public final class ToolAdapter extends BaseAdapter<ToolBean, ItemToolBinding> {
    public ToolAdapter(List<ToolBean> data) {
        super(R.layout.item_tool, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemToolBinding> holder, ToolBean item) {
        ItemToolBinding itemToolBinding = holder.getDataBinding();
        if (itemToolBinding != null) {
            // The bean holds resource ids, not the image or text itself.
            itemToolBinding.iconView.setImageResource(item.getIconId());
            TextView title = itemToolBinding.titleText;
            // Resolves the title id to text through ResourceUtils at bind time.
            title.setText(ResourceUtils.colorRes.getString(item.getTitleId()));
        }
    }

}
