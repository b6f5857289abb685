/*
 * Shows follow notices, binding each NoticesBean to the row while setting the title and loading
 * the poster's avatar explicitly.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt;
import com.soldevan.uboardandroid.bean.NoticesBean;
import com.soldevan.uboardandroid.databinding.ItemNoticesfollowListBinding;
import com.soldevan.uboardandroid.widget.CircleImageView;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.NoticesFollowListAdapter
 */

public final class NoticesFollowListAdapter extends BaseAdapter<NoticesBean, ItemNoticesfollowListBinding> {
    public NoticesFollowListAdapter(List<NoticesBean> list) {
        super(R.layout.item_noticesfollow_list, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemNoticesfollowListBinding> holder, NoticesBean item) {
        ItemNoticesfollowListBinding itemNoticesfollowListBinding = holder.getDataBinding();
        if (itemNoticesfollowListBinding != null) {
            // The bean goes to the layout's data binding, but the title and avatar are still set
            // by hand.
            itemNoticesfollowListBinding.setNotices(item);
            TextView tvName = itemNoticesfollowListBinding.titleText;
            tvName.setText(item.getNoticeTitle());
            CircleImageView ivHead = itemNoticesfollowListBinding.avatarView;
            // Loads the avatar from the user header URL through the shared image helper.
            ImageBindingAdaptersKt.loadImage(ivHead, item.getUserHeaderurl());
        }
    }
}
