/*
 * Lists courseware folder entries whose selection is a flag on each CourseWareBean, mirrored onto
 * ivSelect at bind time. setAllSelected sets or clears every flag, and selectItem clears all flags
 * and sets one for single choice. getSelectedItems collects the flagged beans, and each change
 * rebinds the full range.
 */
package com.soldevan.uboardandroid.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.ItemFolderListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileFolderListAdapter extends BaseAdapter<CourseWareBean, ItemFolderListBinding>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    public FileFolderListAdapter(List<CourseWareBean> list) {
        super(R.layout.item_folder_list, list);
        // Taps on layoutSelect arrive through the child-click listener, separately from the row's
        // item click.
        addChildClickViewIds(R.id.layoutSelect);
    }

    public final List<CourseWareBean> getSelectedItems() {
        List<CourseWareBean> selected = new ArrayList<>();

        for (CourseWareBean bean : getData()) {
            if (bean.isSelect()) {
                selected.add(bean);
            }
        }

        return selected;
    }

    public final void setAllSelected(boolean selected) {
        Iterator iterator = getData().iterator();

        while (iterator.hasNext()) {
            CourseWareBean bean = (CourseWareBean) iterator.next();
            bean.setSelect(selected);
        }

        notifyItemRangeChanged(0, getData().size());
    }

    /**
     * position must index the current data. With three items and position 1, only the middle item
     * ends up flagged.
     */
    public final void selectItem(int position) {
        setAllSelected(false);
        getData().get(position).setSelect(true);
        notifyItemRangeChanged(0, getData().size());
    }


    @Override
    protected void convert(BaseDataBindingHolder<ItemFolderListBinding> baseDataBindingHolder, CourseWareBean courseWareBean) {
        ItemFolderListBinding binding = baseDataBindingHolder.getDataBinding();

        if (binding != null) {
            // The bean is handed to the binding so the layout can fill the row, and the selected
            // state is set separately from the bean's flag.
            binding.setCourseWare(courseWareBean);
            ImageView imageView = binding.ivSelect;
            imageView.setSelected(courseWareBean.isSelect());
        }
    }
}
