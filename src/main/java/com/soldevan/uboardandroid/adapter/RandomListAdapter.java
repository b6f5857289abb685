/*
 * Shows names from RandomModel in a two-column vertical grid and marks one row selected through
 * the item view's selected state. The grid is set up when the adapter is attached, and the
 * selected row follows selectedPosition.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.RandomModel;
import com.soldevan.uboardandroid.databinding.RandomItemBinding;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.RandomListAdapter
 */

public final class RandomListAdapter extends BaseAdapter<RandomModel, RandomItemBinding> {
    public RandomListAdapter(List<RandomModel> modelList) {
        super(R.layout.random_item, modelList);
    }

    /**
     * Defaults to 0, so the row at adapter position 0 is the one marked selected.
     */
    private int selectedPosition;

    @Override
    protected void convert(BaseDataBindingHolder<RandomItemBinding> holder, RandomModel item) {
        RandomItemBinding randomItemBinding = holder.getDataBinding();
        if (randomItemBinding != null) {
            TextView textView = randomItemBinding.nameText;
            // Sets the name only when both the binding and its text view exist.
            if (textView != null) {
                textView.setText(item.getName());
            }
        }
        View view = holder.itemView;
        // Sets selected on every bind so recycled views drop a stale highlight; the layout's state
        // drawables show it.
        view.setSelected(selectedPosition == holder.getAdapterPosition());
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span count 2, orientation 1 (vertical), not reversed; this replaces any layout manager
        // the host set earlier.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, 1, false));
    }
}
