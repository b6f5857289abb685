/*
 * Binds NavigationBean items to data-bound navigation cells laid out three to a row in a grid. On
 * each bind the cell whose adapter position equals selectedPosition gets its image and title
 * marked selected, and every other cell is cleared.
 */
package com.soldevan.uboardandroid.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.NavigationBean;
import com.soldevan.uboardandroid.databinding.ItemNavigationBinding;

public final class BottomNavigationAdapter extends BaseAdapter<NavigationBean, ItemNavigationBinding> {
    /**
     * Not given a value, so it starts at 0 and the first cell is drawn selected.
     */
    private int selectedPosition;

    protected BottomNavigationAdapter() {
        super(0,null);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemNavigationBinding> holder, NavigationBean item) {
        ItemNavigationBinding binding = holder.getDataBinding();
        if (binding != null) {
            binding.setNavigation(item);
            binding.image.setSelected(selectedPosition == holder.getAdapterPosition());
            binding.title.setSelected(selectedPosition == holder.getAdapterPosition());
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The adapter installs its own three-column grid when attached, replacing any layout
        // manager already set on the RecyclerView.
        recyclerView.setLayoutManager(new GridLayoutManager(this.getContext(), 3));
    }
}
