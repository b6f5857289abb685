/*
 * Lists grades as single-choice rows. The select flag on each GradeInfoBean drives the text's
 * selected state, a light blue background and a visible check mark. selectItem chooses by position
 * and selectByTitle chooses by title, and both rewrite every flag and rebind the full range.
 */
package com.soldevan.uboardandroid.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.GradeInfoBean;
import com.soldevan.uboardandroid.databinding.ItemGradelBinding;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import java.util.List;

public final class GradeInfoAdapter extends BaseAdapter<GradeInfoBean, ItemGradelBinding> {
    public GradeInfoAdapter(List<GradeInfoBean> list) {
        super(R.layout.item_gradel, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemGradelBinding> baseDataBindingHolder, GradeInfoBean gradeInfoBean) {
        ItemGradelBinding binding = baseDataBindingHolder.getDataBinding();

        if (binding != null) {
            binding.setGradeInfo(gradeInfoBean);
            TextView textView = binding.tvGrade;
            textView.setSelected(gradeInfoBean.isSelect());

            if (gradeInfoBean.isSelect()) {
                // Selected rows get a fixed light blue background, and unselected rows are set
                // back to white so recycled holders lose the highlight.
                binding.rootLayout.setBackgroundColor(Color.parseColor("#E6F2FF"));
                ImageView imageView = binding.ivCheck;
                imageView.setVisibility(View.VISIBLE);
            } else {
                binding.rootLayout.setBackgroundColor(ResourceUtils.colorResUtils.getColor(R.color.white));
                ImageView imageView2 = binding.ivCheck;
                imageView2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Every flag is cleared before one is set, so at most one grade ends up selected. position
     * must index the current data.
     */
    public final void selectItem(int position) {
        for (GradeInfoBean bean : getData()) {
            bean.setSelect(false);
        }
        getData().get(position).setSelect(true);
        notifyItemRangeChanged(0, getData().size());
    }

    public final void selectByTitle(String title) {
        for (GradeInfoBean gradeInfoBean : getData()) {
            // The comparison is null-safe, so a null title matches only a null argument. Several
            // items with the same title all end up selected, and no match leaves none selected.
            gradeInfoBean.setSelect(gradeInfoBean.getTitle() == null ? title == null : gradeInfoBean.getTitle().equals(title));
        }
        notifyItemRangeChanged(0, getData().size());
    }
}
