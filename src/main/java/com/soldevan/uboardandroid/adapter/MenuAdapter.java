/*
 * Binds each MenuInfo into the item_touch_menu layout purely through data binding, with no view
 * logic of its own.
 */
package com.soldevan.uboardandroid.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.MenuInfo;
import com.soldevan.uboardandroid.databinding.ItemTouchMenuBinding;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.MenuAdapter
 */

public final class MenuAdapter extends BaseAdapter<MenuInfo, ItemTouchMenuBinding> {
    public MenuAdapter(List<MenuInfo> data) {
        super(R.layout.item_touch_menu, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemTouchMenuBinding> holder, MenuInfo item) {
        ItemTouchMenuBinding binding = holder.getDataBinding();
        // Skips binding when the holder carries no data-binding object.
        if (binding != null) {
            binding.setMenuInfo(item);
        }
    }
}
