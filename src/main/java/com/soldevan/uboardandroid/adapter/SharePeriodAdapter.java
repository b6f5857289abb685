/*
 * Lists period strings in a two-column vertical grid, with one row marked selected. The selected
 * row follows selectedPosition, which setSelectedPosition updates before rebinding every row.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soldevan.uboardandroid.R;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.SharePeriodAdapter
 */

public final class SharePeriodAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Defaults to 0, so the first row is marked selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public SharePeriodAdapter(List<String> list) {
        super(R.layout.share_period_item, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.periodText, item);
        View view = holder.itemView;
        // Recomputed on every bind so a recycled view drops the old highlight.
        view.setSelected(selectedPosition == holder.getAdapterPosition());
    }

    public final void setSelectedPosition(int position) {
        selectedPosition = position;
        // Every row is rebound because the old and the new selected rows can be anywhere.
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Span count 2, orientation 1 (vertical), not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2, 1, false));
    }
}
