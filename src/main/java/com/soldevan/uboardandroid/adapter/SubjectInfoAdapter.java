/*
 * Shows subjects and keeps their selection in each bean's select flag. convert turns the flag into
 * a selected title, a background colour and a visible check icon. selectIndex and selectByTitle
 * rewrite the flags across all items and then refresh every row.
 */
package com.soldevan.uboardandroid.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.SubjectInfoBean;
import com.soldevan.uboardandroid.databinding.ItemSubjectBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * com.soldevan.uboardandroid.adapter.SubjectInfoAdapter
 * 这里处理选中态业务
 */

public final class SubjectInfoAdapter extends BaseAdapter<SubjectInfoBean, ItemSubjectBinding> {
    public SubjectInfoAdapter(List<SubjectInfoBean> list) {
        super(R.layout.item_subject, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemSubjectBinding> holder, SubjectInfoBean item) {
        ItemSubjectBinding itemSubjectBinding = holder.getDataBinding();
        if (itemSubjectBinding != null) {
            itemSubjectBinding.setSubjectInfo(item);

            TextView tvSubName = itemSubjectBinding.titleText;
            // The title's selected state lets its text style follow the flag.
            tvSubName.setSelected(item.isSelect());

            // A selected row gets the highlight background and a visible check; any other row gets
            // white and a hidden check, so recycled rows reset.
            if (item.isSelect()) {
                itemSubjectBinding.rootLayout.setBackgroundColor(Color.parseColor("#E6F2FF"));
                ImageView ivCheck = itemSubjectBinding.iconView;
                ivCheck.setVisibility(View.VISIBLE);
            } else {
                itemSubjectBinding.rootLayout.setBackgroundColor(ResourceUtils.colorRes.getColor(R.color.white));
                ImageView ivCheck = itemSubjectBinding.iconView;
                ivCheck.setVisibility(View.GONE);
            }
        }
    }

    // 根据索引位置选中
    public final void selectIndex(int index) {
        // Clears all flags before setting one, so at most one item is selected. An index outside
        // the data throws only after the clearing has happened.
        for (SubjectInfoBean subject : getData()) {
            subject.setSelect(false);
        }
        getData().get(index).setSelect(true);
        notifyItemRangeChanged(0, getData().size());
    }

    // 根据title选中
    public final void selectByTitle(String select) {
        for (SubjectInfoBean subject : getData()) {
            // Null-safe equality marks every item whose title matches, so duplicate titles are all
            // selected and no match leaves none selected.
            subject.setSelect(Intrinsics.areEqual(subject.getTitle(), select));
        }
        notifyItemRangeChanged(0, getData().size());
    }
}
