/*
 * Shows a chat list of AiMsg items in a RecyclerView, inflating every row from one layout that
 * holds both a left and a right bubble. The constructor stores the list reference it is given, and
 * getItemCount and onBindViewHolder read that same list, so a caller that changes the list must
 * notify the adapter itself. Each bind shows the bubble for the message's side, hides the other,
 * and sets that side's text and avatar.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.AiMsg;
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt;

import java.util.List;

public class AiMsgAdapter extends RecyclerView.Adapter<AiMsgAdapter.ViewHolder> {
    /**
     * The caller's list, read directly on every count and bind.
     */
    private List<AiMsg> messages;
    public AiMsgAdapter(List<AiMsg> messages) {
        this.messages=messages;
    }
    /**
     * Holds both halves of the row, so a recycled view can switch sides without being inflated
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView leftText;
        TextView rightText;
        ImageView leftAvatar;
        ImageView rightAvatar;
        RelativeLayout leftLayout;
        RelativeLayout rightLayout;

        public ViewHolder(View view){
            super(view);
            leftLayout = view.findViewById(R.id.left_layout);
            rightLayout = view.findViewById(R.id.right_layout);
            leftText = view.findViewById(R.id.left_message_text);
            rightText = view.findViewById(R.id.right_message_text);
            leftAvatar = view.findViewById(R.id.left_avatar);
            rightAvatar = view.findViewById(R.id.right_avatar);
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ai_msg,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull AiMsgAdapter.ViewHolder holder, int position) {
        AiMsg msg=messages.get(position);
        // type 0: received message shown on the left, type 1: sent message shown on the right
        if(msg.getType()==0){
            // Both layouts are set on every bind because a recycled holder may still be showing
            // the other side from its previous message.
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.rightLayout.setVisibility(View.GONE);
            holder.leftText.setText(msg.getContent());
            // The avatar is a fixed resource drawn as a circle; the sent side below uses a
            // different icon.
            ImageBindingAdaptersKt.loadCircleResourceImage(holder.leftAvatar, R.mipmap.icon_ai_g);
        }else if(msg.getType()==1){
            holder.rightLayout.setVisibility(View.VISIBLE);
            holder.leftLayout.setVisibility(View.GONE);
            holder.rightText.setText(msg.getContent());
            ImageBindingAdaptersKt.loadCircleResourceImage(holder.rightAvatar, R.mipmap.user_icon);
        }
    }
    @Override
    public int getItemCount(){return messages.size();}
}
