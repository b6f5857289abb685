/*
 * Shows courseware search results and implements LoadMoreModule so the list can load more pages.
 * Type 2 entries show a folder image with a badge, and other entries show their snapshot URL with
 * the badge hidden. Both covers use 5dp rounded corners.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.ItemSearchListBinding;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.SearchListAdapter
 */

public final class SearchListAdapter extends BaseAdapter<CourseWareBean, ItemSearchListBinding> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public SearchListAdapter(List<CourseWareBean> list) {
        super(R.layout.item_search_list, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSearchListBinding> holder, CourseWareBean item) {
        ItemSearchListBinding itemSearchListBinding = holder.getDataBinding();
        if (itemSearchListBinding != null) {
            itemSearchListBinding.setCourseWare(item);
            // Both branches set the cover and the badge visibility because rows are recycled
            // between types.
            if (item.getCoursewareType() == 2) {
                ImageView ivCourseware = itemSearchListBinding.coverImage;
                ImageBindingAdaptersKt.loadRoundedResourceImage(ivCourseware, R.drawable.icon_folder_bg, BaseUtilsKt.dpToPx(getContext(), 5.0f));
                ImageView ivFolder = itemSearchListBinding.badgeImage;
                // 0 is View.VISIBLE.
                ivFolder.setVisibility(0);
            } else {
                ImageView ivCourseware = itemSearchListBinding.coverImage;
                ImageBindingAdaptersKt.loadRoundedUrlImage(ivCourseware, item.getCoursewareSnapurl(), BaseUtilsKt.dpToPx(getContext(), 5.0f));
                ImageView ivFolder = itemSearchListBinding.badgeImage;
                // 8 is View.GONE, so the badge takes no space.
                ivFolder.setVisibility(8);
            }
        }
    }
}
