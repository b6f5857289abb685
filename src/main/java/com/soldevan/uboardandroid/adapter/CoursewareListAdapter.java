/*
 * Lists CourseWareBean entries with load-more paging and two display switches that apply to every
 * row. selectMode swaps each row's more button for a selection mark, and detailsVisible swaps the
 * date line for a details block; both setters redraw every row. Selection is stored on the items
 * themselves, so selectAll writes the flag into each item and getSelectedItems collects the marked
 * ones. Folders, whose coursewareType is 2, show a child count over a fixed background image,
 * while other items show their update date and snapshot image.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt;
import com.soldevan.uboardandroid.bean.CourseWareBean;
import com.soldevan.uboardandroid.databinding.ItemCoursewareListBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CoursewareListAdapter extends BaseAdapter<CourseWareBean, ItemCoursewareListBinding> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * While true, rows show the selection mark in place of the more button.
     */
    private boolean selectMode;
    /**
     * While true, rows show the details block and hide the date line.
     */
    private boolean detailsVisible;

    public CoursewareListAdapter(List<CourseWareBean> data) {
        super(R.layout.item_courseware_list, data);
        this.addChildClickViewIds(R.id.btnMore);
        // Taps on the selection area are reported as child clicks as well, alongside the more
        // button.
        this.addChildClickViewIds(R.id.layout_select);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemCoursewareListBinding> holder, CourseWareBean item) {
        ItemCoursewareListBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setCourseWare(item);
            binding.btnMore.setVisibility(selectMode ? View.GONE : View.VISIBLE);
            binding.ivSelect.setVisibility(selectMode ? View.VISIBLE : View.GONE);
            // The mark reflects the item's own flag, so selections persist across rebinds and
            // scrolling.
            binding.ivSelect.setSelected(item.isSelect());
            binding.layoutDetails.setVisibility(detailsVisible ? View.VISIBLE : View.GONE);
            binding.tvCoursewareDate.setVisibility(detailsVisible ? View.GONE : View.VISIBLE);
            // A collect flag of 1 marks both the collection count and the collect icon as
            // selected.
            binding.tvCollectionNumber.setSelected(item.getIsCollect() == 1);
            binding.ivCollect.setSelected(item.getIsCollect() == 1);
            // type 2 is a folder: show its child count instead of the update date
            if (item.getCoursewareType() == 2) {
                // The count and the label are joined with no space between them; for example, a
                // folder with 3 children shows 3 followed directly by the coursewares string.
                binding.tvCoursewareDate.setText(String.valueOf(item.getChildFloderNum()) + ResourceUtils.colorUtils.getString(R.string.coursewares));
                // The 5 dp corner radius is converted to pixels for the current screen density;
                // non-folders below use the same radius.
                ImageBindingAdaptersKt.loadRoundedResourceImage(binding.ivCourseware, R.drawable.foderbg, BaseUtilsKt.dpToPx(this.getContext(), 5.0F));
                binding.ivFolder.setVisibility(View.VISIBLE);
            } else {
                binding.tvCoursewareDate.setText(item.getCoursewareUpdate());
                ImageBindingAdaptersKt.loadRoundedUrlImage(binding.ivCourseware, item.getCoursewareSnapurl(), BaseUtilsKt.dpToPx(this.getContext(), 5.0F));
                // The folder marker is hidden explicitly because a recycled row may have shown a
                // folder before.
                binding.ivFolder.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Walks the current data in order into a new list, so results keep list order, and the list is
     * empty when nothing is marked.
     */
    public final List<CourseWareBean> getSelectedItems(){
        List<CourseWareBean> selectedItems = new ArrayList<>();
        Iterator<CourseWareBean> iterator = this.getData().iterator();

        while(iterator.hasNext()) {
            CourseWareBean item = iterator.next();
            if (item.isSelect()) {
                selectedItems.add(item);
            }
        }

        return selectedItems;
    }

    /**
     * The collected and followed lists show each row's details; my and shared courseware show the date.
     */
    public final void setShowOptions(boolean show) {
        // Both names set the same flag.
        this.setDetailsVisible(show);
    }

    public final void setDetailsVisible(boolean visible) {
        this.detailsVisible = visible;
        // Every current row is redrawn because the flag changes how each of them looks.
        this.notifyItemRangeChanged(0, this.getData().size());
    }

    public final boolean isSelectMode() {
        return this.selectMode;
    }

    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        this.notifyItemRangeChanged(0, this.getData().size());
    }

    /**
     * Writes the same flag into every loaded item: true marks them all, and false clears them all.
     */
    public final void selectAll(boolean select) {
        Iterator<CourseWareBean> iterator = this.getData().iterator();

        while(iterator.hasNext()) {
            CourseWareBean item = iterator.next();
            item.setSelect(select);
        }

        this.notifyItemRangeChanged(0, this.getData().size());
    }
}
