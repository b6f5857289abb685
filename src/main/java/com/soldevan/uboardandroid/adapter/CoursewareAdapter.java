/*
 * Binds CourseWareBean items to courseware rows, supports load-more paging, and reports taps on
 * each row's more button as child clicks. Each bind gives the item to the binding, applies it
 * immediately, and then chooses the collect icon from the item's collect flag.
 */
package com.soldevan.uboardandroid.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.ItemCoursewareBinding;

public final class CoursewareAdapter extends BaseAdapter<CourseWareBean, ItemCoursewareBinding> implements com.chad.library.adapter.base.module.LoadMoreModule {

    public CoursewareAdapter() {
        super(R.layout.item_courseware, null);
        // Registering btnMore sends taps on that button to the child click listener instead of the
        // item click listener.
        this.addChildClickViewIds(R.id.btnMore);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCoursewareBinding> holder, CourseWareBean item) {
        ItemCoursewareBinding courseBinding = holder.getDataBinding();
        if (courseBinding != null) {
            courseBinding.setCourseWare(item);
        }

        ItemCoursewareBinding pendingBinding = holder.getDataBinding();
        if (pendingBinding != null) {
            // Flushes the new item into the views before the collect icon is set below.
            pendingBinding.executePendingBindings();
        }
        // Both branches set an icon because a recycled row still shows the previous item's icon. A
        // flag of 1 shows the selected icon, and any other value shows the plain one.
        if(item.getIsCollect()==1){
            ItemCoursewareBinding binding=holder.getDataBinding();
            if(binding!=null){
                AppCompatImageView collectIcon=binding.collectIcon;
                if (collectIcon != null) {
                    collectIcon.setImageResource(R.mipmap.icon_collect_selected);
                }
            }
        }else{
            ItemCoursewareBinding binding=holder.getDataBinding();
            if(binding!=null){
                AppCompatImageView collectIcon=binding.collectIcon;
                if (collectIcon != null) {
                    collectIcon.setImageResource(R.mipmap.icon_collect);
                }
            }
        }

    }
}
