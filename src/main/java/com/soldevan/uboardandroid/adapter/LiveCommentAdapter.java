/*
 * Adapter for a ListView-style list that shows each live comment as a name and a content line
 * prefixed with ": ". It keeps a reference to the caller's list rather than a copy, so getCount
 * and getView read whatever that list holds when they run. Rows are recycled through a
 * CommentViewHolder stored in each view's tag.
 */
package com.soldevan.uboardandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.LiveCommentModel;

import java.util.List;

public class LiveCommentAdapter extends BaseAdapter {
    private List<LiveCommentModel> comments;
    private LayoutInflater inflater;

    public LiveCommentAdapter(Context context, List<LiveCommentModel> comments) {
        this.comments = comments;
         this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the comment; callers that need the model must index the
        // list themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void onItemSelected(int position) {
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommentViewHolder holder;
        // The first time a row is built, it is inflated and its two text views are cached in the
        // tag; a recycled row reuses the cached views and skips the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.live_comment_item, parent, false);
            holder = new CommentViewHolder();
            holder.nameView = convertView.findViewById(R.id.comment_name);
            holder.contentView = convertView.findViewById(R.id.comment_content);
            convertView.setTag(holder);
        } else {
            holder = (CommentViewHolder)convertView.getTag();
        }
        holder.nameView.setText(comments.get(position).getName());
        // For example, content "hi" is shown as ": hi" next to the name.
        holder.contentView.setText(": " + comments.get(position).getContent());

        return convertView;
    }


    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    class CommentViewHolder{
        TextView nameView;
        TextView contentView;
    }

}
