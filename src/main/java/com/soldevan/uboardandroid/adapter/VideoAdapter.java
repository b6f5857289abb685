/*
 * RecyclerView adapter for video files. Each row shows a thumbnail that Glide loads from the local
 * file path, the file details, and a download progress button. Tapping a row selects it and
 * reveals its progress button. Pressing that button asks the notifyListener to start a transfer,
 * unless MyApp reports unfinished files; cancel forwards a cancel request. Progress comes back
 * through updateProgress for a single file, or through refreshProgress, which rebuilds every row's
 * selection and progress from MyApp's completed-file records.
 */
package com.soldevan.uboardandroid.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.utils.FileUtils;
import com.soldevan.uboardandroid.widget.DownloadProgressButton;

import java.io.File;
import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final LayoutInflater inflater;
    private List<SendFileInfo> files;
    /**
     * -1 means no row has been tapped since the last setFiles; otherwise it is an index into files
     * and is only valid while that list keeps its order.
     */
    private int selectedPosition = -1;
    private final Context context;
    private notifyListener listener;

    public VideoAdapter(Context context){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    private SendFileInfo getFile(int position) {
        return files.get(position);
    }

    /**
     * Tapping a row that is already selected does nothing. Otherwise the row is selected, and the
     * previously tapped row is deselected unless its fileSendStatus is 2. Example: row 1 is
     * selected with status 0; tapping row 3 selects row 3, clears row 1 and sets selectedPosition
     * to 3.
     */
    private void selectItem(int position) {
        SendFileInfo file = files.get(position);
        if (file.isSelected()) return;
        // The early return leaves only unselected files at this point, so this always sets the
        // flag to true.
        file.setSelected(!file.isSelected());
        if (position != selectedPosition && file.isSelected() && selectedPosition != -1) {
            // The previous item stays selected while it is still being transferred
            if (files.get(selectedPosition).fileSendStatus != 2) {
                files.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }
        }
        // A full refresh follows the targeted notify, which also redraws the newly selected row so
        // its progress button appears.
        notifyDataSetChanged();
        // Updated even when the previous row stayed selected because it was transferring; that row
        // is no longer tracked, so a later tap elsewhere will not clear it.
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        final SendFileInfo file = getFile(position);
        // Cached on disk with DiskCacheStrategy.ALL, and a placeholder is shown until the frame
        // from the local file is decoded.
        Glide.with(context).load(new File(file.filePath))
                .apply(new RequestOptions().placeholder(R.mipmap.video_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.icon);

        holder.name.setText(file.fileName);
        holder.size.setText(FileUtils.instance.formatFileSize(file.fileSize));
        holder.time.setText(FileUtils.instance.formatDate(file.createTime));

        if (!file.isSelected()) holder.progressButton.setVisibility(View.GONE);
        else {
            holder.progressButton.setVisibility(View.VISIBLE);
            // Multiplying by 1f forces float division, so a finishedSize of 250 with a fileSize of
            // 1000 gives 25.0. A fileSize of 0 produces Infinity or NaN rather than an exception.
            holder.progressButton.setProgress(1f * file.finishedSize / file.fileSize * 100);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time instead of using the bind-time argument,
                // because rows can move after binding; the bounds check drops clicks that arrive
                // after the list has shrunk.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && position < files.size()){
                    selectItem(position);
                }
            }
        });

        holder.progressButton.setOnDownLoadClickListener(new DownloadProgressButton.DownloadButtonListener() {

            @Override
            public void onFinishClick() {

            }

            @Override
            public void onDownloadClick() {
                if (listener != null){
                    // One transfer at a time: while MyApp still has unfinished files, the user
                    // gets a toast and the button is reset instead of a new request being sent.
                    if (MyApp.instance.hasUnfinishedFiles()) {
                        ToastUtils.show(context.getString(R.string.upload_some_time_one));
                        holder.progressButton.reset();
                    } else {
                        // The file passed on is the item this row was bound to, captured by the
                        // anonymous listener.
                        listener.onDownloadRequested(file);
                    }
                }

            }

            @Override
            public void onCancelClick() {
                if (listener != null){
                    listener.onDownloadCancelled(file);
                }
            }
            @Override
            public void onResumeClick() {
            }
        });
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder(view);
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder{

        ImageView icon;
        TextView name;
        TextView size;
        TextView time;
        DownloadProgressButton progressButton;

        VideoViewHolder(View itemView){
            super(itemView);
            icon = itemView.findViewById(R.id.video_icon);
            name = itemView.findViewById(R.id.video_name);
            size = itemView.findViewById(R.id.video_size);
            time = itemView.findViewById(R.id.video_time);
            progressButton = itemView.findViewById(R.id.download_progress_button);
        }
    }

    public void setFiles(List<SendFileInfo> files) {
        this.files = files;
        // A new list invalidates the old index, so the tracked selection is cleared.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * First clears every selection, then reselects each file that MyApp reports as completed and
     * copies in its finishedSize and fileSendStatus. Files with no record end up unselected, with
     * their progress buttons hidden.
     */
    public void refreshProgress(){
        if (files == null || files.isEmpty()) return;
        for (int i = 0; i < files.size(); i ++){
            SendFileInfo fileInfo = files.get(i);
            fileInfo.setSelected(false);
            SendFileInfo finishedInfo = MyApp.instance.findCompletedFile(fileInfo.fileID);
            if (finishedInfo != null){
                fileInfo.setSelected(true);
                fileInfo.finishedSize = finishedInfo.finishedSize;
                fileInfo.fileSendStatus = finishedInfo.fileSendStatus;
            }
        }
        notifyDataSetChanged();
    }

    public void setDownloadListener(notifyListener listener) {
        this.listener = listener;
    }

    public interface notifyListener {
        void onDownloadRequested(SendFileInfo fileInfo);

        void onDownloadCancelled(SendFileInfo fileInfo);
    }

    /**
     * Requires files to be set. Every entry whose fileID equals the changed file's is marked
     * selected, so its progress button shows, receives the new size and status, and only that row
     * is redrawn.
     */
    public void updateProgress(SendFileInfo changeFile) {
        for (SendFileInfo fileInfo : files) {
            if (fileInfo.fileID == changeFile.fileID) {
                int index = files.indexOf(fileInfo);
                fileInfo.setSelected(true);
                fileInfo.finishedSize = changeFile.finishedSize;
                fileInfo.fileSendStatus = changeFile.fileSendStatus;
                // Logs the copied size against the total under the tag "accept11".
                Log.d("accept11", "the finished size = " + fileInfo.finishedSize + " , total size = " + fileInfo.fileSize);
                notifyItemChanged(index);
            }
        }
    }
}
