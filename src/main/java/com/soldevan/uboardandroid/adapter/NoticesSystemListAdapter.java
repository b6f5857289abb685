/*
 * Shows system notices and styles each row's status from getNoticeStatus. Status 2 gets one text
 * colour and the bg_right_check badge; any other value gets a second colour and the
 * bg_right_reject badge. Both branches set colour and background so a recycled row never keeps the
 * previous row's style.
 */
package com.soldevan.uboardandroid.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.NoticesBean;
import com.soldevan.uboardandroid.databinding.ItemNoticessystemListBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.NoticesSystemListAdapter
 */

public final class NoticesSystemListAdapter extends BaseAdapter<NoticesBean, ItemNoticessystemListBinding> {
    public NoticesSystemListAdapter(List<NoticesBean> list) {
        super(R.layout.item_noticessystem_list, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemNoticessystemListBinding> holder, NoticesBean item) {
        ItemNoticessystemListBinding itemNoticessystemListBinding = holder.getDataBinding();
        if (itemNoticessystemListBinding != null) {
            itemNoticessystemListBinding.setNotices(item);

            // Only the value 2 takes this branch; every other status, including unknown ones,
            // falls to the else branch.
            if (item.getNoticeStatus() == 2) {
                itemNoticessystemListBinding.statusText.setTextColor(Color.parseColor("#1DDA9E"));
                TextView tvStatus = itemNoticessystemListBinding.statusBadge;
                tvStatus.setBackground(ResourceUtils.colorRes.getDrawable(R.drawable.bg_right_check));
            } else {
                itemNoticessystemListBinding.statusText.setTextColor(Color.parseColor("#D5383A"));
                TextView tvStatus = itemNoticessystemListBinding.statusBadge;
                tvStatus.setBackground(ResourceUtils.colorRes.getDrawable(R.drawable.bg_right_reject));
            }
        }
    }
}
