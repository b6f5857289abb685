/*
 * Shows plain strings in a vertical list, one per row, putting each string in the row's text view.
 * The row whose adapter position equals selectedPosition has its item view marked selected.
 */
package com.soldevan.uboardandroid.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldevan.uboardandroid.R;

import java.util.List;

public final class ClassListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Not given a value, so it starts at 0 and the first row is drawn selected.
     */
    private int selectedPosition;

    public ClassListAdapter(List<String> data) {
        super(R.layout.item_class, data);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The vertical layout manager is set here when attached, replacing any already on the
        // RecyclerView.
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), RecyclerView.VERTICAL, false));
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text, item);
        holder.itemView.setSelected(this.selectedPosition == holder.getAdapterPosition());
    }
}
