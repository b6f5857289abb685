/*
 * Shows continent names in a horizontally scrolling list that repeats the same list loopCount
 * times, so the user can keep scrolling past the end. Each bound position is folded back onto the
 * real list with a modulo. LocateCenterHorizontalView calls back through OnCenterItemListener to
 * recolour the centred item and to fetch the last inflated row view. Taps go to an optional
 * OnItemClickListener set through setListener.
 */
package com.soldevan.uboardandroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.ContinentModel;
import com.soldevan.uboardandroid.widget.LocateCenterHorizontalView;

import java.util.List;

/**
 * com.soldevan.uboardandroid.adapter.IndexZhouTextAdapter
 * 文字条目
 */

public class IndexZhouTextAdapter extends RecyclerView.Adapter<IndexZhouTextAdapter.TextViewHolder> implements LocateCenterHorizontalView.OnCenterItemListener {
    private Context context;
    private List<ContinentModel> continents;
    /**
     * Holds the most recently inflated row; null until onCreateViewHolder runs once.
     */
    private View rootView;
    /**
     * Number of times the continent list repeats; it multiplies the item count.
     */
    private int loopCount;
    public IndexZhouTextAdapter(Context context, List<ContinentModel> continents, int Count) {
        this.context = context;
        this.continents = continents;
        this.loopCount = Count;
    }

    /**
     * 实现选中居中监听的回掉
     */
    @Override
    public void onCenterItemSelected(boolean isCenter, int position, RecyclerView.ViewHolder holder, int adapterPosition) {
        // Both branches keep size 19, so only the text colour marks the centred item.
        if (isCenter) {
            ((TextViewHolder) holder).textView.setTextSize(19);
            ((TextViewHolder) holder).textView.setTextColor(Color.parseColor("#215B96"));
        } else {
            ((TextViewHolder) holder).textView.setTextSize(19);
            ((TextViewHolder) holder).textView.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public View getRootView() {
        // Returns whichever row view was inflated last, not the view of any given position.
        return this.rootView;
    }


    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each new holder overwrites rootView, so getRootView follows the latest inflation.
        rootView = LayoutInflater.from(this.context).inflate(R.layout.viewpage_text_item_zhou, parent, false);
        return new TextViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Maps a looped position to a list index, e.g. 3 continents and position 7 give 7 % 3 = 1.
        int realPosition = position % continents.size();
        holder.textView.setText(continents.get(realPosition).getContinentName());

        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the raw looped position, not realPosition, so a receiver must take it
                    // modulo the list size itself.
                    listener.onItemClick(position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        if (continents != null) {
            // For example, loopCount 100 and 3 continents give 300 rows; an empty list gives 0, so
            // onBindViewHolder is never reached.
            return loopCount * continents.size();
        } else {
            return 0;
        }

    }


    static class TextViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        TextViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text_view);
        }
    }

    //-1、声明接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    //-2、声明接口变量
    private OnItemClickListener listener;

    //-3、声明设置接口变量的方法
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
