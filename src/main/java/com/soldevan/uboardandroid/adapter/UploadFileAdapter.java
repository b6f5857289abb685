/*
 * RecyclerView adapter that lists files to upload; each row shows a type icon, the name, the
 * formatted size, the creation time and a delete button. setFiles swaps in a new list reference
 * and redraws every row. Until setFiles is called, the adapter shows nothing. Delete taps pass the
 * file's fileName to the listener set through setItemClickListener and are ignored while no
 * listener is set.
 */
package com.soldevan.uboardandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.utils.FileUtils;

import java.util.List;

public class UploadFileAdapter extends RecyclerView.Adapter<UploadFileAdapter.UploadViewHolder> {

    private LayoutInflater inflater;

    public UploadFileAdapter(Context context){
        this.inflater = LayoutInflater.from(context);
    }
    /**
     * Held by reference and null until setFiles is called; getItemCount treats null as empty, and
     * getFile assumes a list is present.
     */
    private List<SendFileInfo> files;

    private SendFileInfo getFile(int position) {
        return files.get(position);
    }

    @Override
    public void onBindViewHolder(@NonNull UploadViewHolder holder, int position) {
        SendFileInfo file = getFile(position);
        // The icon depends on the file type
        if (file.fileType == 5){
            holder.icon.setImageResource(R.mipmap.icon_picture);
        } else if (file.fileType == 6){
            holder.icon.setImageResource(R.mipmap.upload_file_type_6);
        } else if (file.fileType == 7){
            holder.icon.setImageResource(R.mipmap.icon_other_7);
        } else if (file.fileType == 8) {
            holder.icon.setImageResource(R.mipmap.a_file_type_8);
        } else if (file.fileType == 9) {
            holder.icon.setImageResource(R.mipmap.word_file_type_9);
        }
        holder.name.setText(file.fileName);
        // FileUtils formats the raw size and timestamp for display.
        holder.size.setText(FileUtils.instance.formatFileSize(file.fileSize));
        holder.time.setText(FileUtils.instance.formatDate(file.createTime));
        // The listener field is read when the button is clicked, not when the row is bound, so a
        // listener set after binding still receives the delete.
        holder.deleteButton.setOnClickListener(view -> {
            if (listener != null) listener.onDelete(file.fileName);
        });
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @NonNull
    @Override
    public UploadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.upload_file_item, parent, false);
        return new UploadViewHolder(view);
    }

    static class UploadViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView name;
        TextView size;
        TextView time;
        Button deleteButton;

        UploadViewHolder(View itemView){
            super(itemView);
            icon = itemView.findViewById(R.id.upload_icon);
            name = itemView.findViewById(R.id.upload_name);
            size = itemView.findViewById(R.id.upload_size);
            time = itemView.findViewById(R.id.upload_time);
            deleteButton = itemView.findViewById(R.id.delete);
        }
    }

    public void setFiles(List<SendFileInfo> files) {
        this.files = files;
        notifyDataSetChanged();
    }

    private ItemClickListener listener;

    public void setItemClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public interface ItemClickListener {
        /**
         * Called with the file's fileName value.
         */
        void onDelete(String sendID);
    }

}
