/*
 * Lists ServerInfo entries, one row per server, writing each entry's host name into the name view
 * and its server IP into the IP view. The adapter starts with no list, so entries are supplied
 * later through the base adapter.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.ServerInfo;
import com.soldevan.uboardandroid.databinding.ItemDeviceBinding;

public final class DeviceAdapter extends BaseAdapter<ServerInfo, ItemDeviceBinding> {

    public DeviceAdapter() {
        super(R.layout.item_device, null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemDeviceBinding> holder, ServerInfo item) {
        // The binding may be null, and in that case the row is left as it was.
        ItemDeviceBinding binding = holder.getDataBinding();
        if (binding != null) {
            TextView nameView = binding.tvWifiName;
            nameView.setText(item.getHostName());
            TextView ipView = binding.tvIp;
            ipView.setText(item.getServerIP());
        }
    }
}
