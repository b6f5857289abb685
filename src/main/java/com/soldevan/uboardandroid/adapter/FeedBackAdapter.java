/*
 * Shows feedback tool entries as an icon with a title looked up from a string resource. The
 * highlighted entry is stored as an adapter position in selectedPosition, not on the beans.
 * convert compares each holder's position with it to set the icon's selected state.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.ToolBean;
import com.soldevan.uboardandroid.databinding.ItemFeedBackBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import java.util.List;

public final class FeedBackAdapter extends BaseAdapter<ToolBean, ItemFeedBackBinding> {
    /**
     * Starting at -1 means no bound row matches, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public FeedBackAdapter(List<ToolBean> list) {
        super(R.layout.item_feed_back, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFeedBackBinding> baseDataBindingHolder, ToolBean toolBean) {
        ItemFeedBackBinding itemFeedBackBinding = baseDataBindingHolder.getDataBinding();

        if (itemFeedBackBinding != null) {
            itemFeedBackBinding.image.setImageResource(toolBean.getIconId());
            TextView textView = itemFeedBackBinding.title;
            ResourceUtils resourceUtils = ResourceUtils.colorResUtils;
            int titleResid = toolBean.getTitleId();
            // The title is resolved from its resource id on every bind.
            String title = resourceUtils.getString(titleResid);
            textView.setText(title);
            ImageView image = itemFeedBackBinding.image;
            boolean isSelected = false;
            if (baseDataBindingHolder.getAdapterPosition() == this.selectedPosition) {
                isSelected = true;
            }

            image.setSelected(isSelected);
        }
    }

    public final void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because the previously highlighted position is not stored, so
        // that row could not be redrawn on its own.
        notifyDataSetChanged();
    }
}
