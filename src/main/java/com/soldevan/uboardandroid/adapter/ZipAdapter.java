/*
 * RecyclerView adapter for archive files, with the same selection and transfer flow as
 * VideoAdapter but with no thumbnail. A row tap selects the row and shows its progress button. The
 * button forwards start and cancel requests to the ZipDownloadListener, and starting is refused
 * while MyApp has unfinished files. selectedPosition, reset by setFiles, remembers the last tapped
 * row so that selectItem can deselect it. updateProgress and refreshProgress write transfer state
 * back into the SendFileInfo models and redraw.
 */
package com.soldevan.uboardandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.utils.FileUtils;
import com.soldevan.uboardandroid.widget.DownloadProgressButton;

import java.util.List;

public class ZipAdapter extends RecyclerView.Adapter<ZipAdapter.ZipViewHolder> {

    private final LayoutInflater inflater;
    private List<SendFileInfo> files;
    /**
     * Index of the last tapped row, or -1 after setFiles or before any tap.
     */
    private int selectedPosition = -1;
    private ZipDownloadListener listener;
    private Context context;

    public ZipAdapter(Context context){
        this.inflater  = LayoutInflater.from(context);
        this.context = context;
    }

    private SendFileInfo getFile(int position) {
        return files.get(position);
    }

    /**
     * A second tap on a selected row returns early. Otherwise the row is selected and the
     * previously tapped row loses its selection, unless its fileSendStatus is 2.
     */
    private void selectItem(int position) {
        SendFileInfo file = files.get(position);
        if (file.isSelected()) return;
        // Negating a flag the early return has just shown to be false, so this always selects the
        // row.
        file.setSelected(!file.isSelected());
        if (position != selectedPosition && file.isSelected() && selectedPosition != -1) {
            // The previous item stays selected while it is still being transferred
            if (files.get(selectedPosition).fileSendStatus != 2) {
                files.get(selectedPosition).setSelected(false);
                notifyItemChanged(selectedPosition);
            }
        }
        notifyDataSetChanged();
        // Recorded after the redraw; the next tap compares against this index.
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ZipViewHolder holder, int position) {
        final SendFileInfo file = getFile(position);
        holder.name.setText(file.fileName);
        holder.size.setText(FileUtils.instance.formatFileSize(file.fileSize));
        holder.time.setText(FileUtils.instance.formatDate(file.createTime));

        if (!file.isSelected()) holder.progressButton.setVisibility(View.GONE);
        else {
            holder.progressButton.setVisibility(View.VISIBLE);
            // Shows the percentage complete, for example 512 of 2048 bytes gives 25.0; integer
            // truncation is avoided by the 1f factor.
            holder.progressButton.setProgress(1f * file.finishedSize / file.fileSize * 100);
        }

        holder.itemView.setOnClickListener(view -> {
            // Uses the holder's current position, because the bind-time position may be stale once
            // rows move; the size check ignores clicks after the list has shrunk.
            int position1 = holder.getAdapterPosition();
            if (position1 != RecyclerView.NO_POSITION && position1 < files.size()){
                selectItem(position1);
            }
        });

        holder.progressButton.setOnDownLoadClickListener(new DownloadProgressButton.DownloadButtonListener() {

            @Override
            public void onFinishClick() {

            }

            @Override
            public void onDownloadClick() {
                if (listener != null){
                    // Only one transfer may run at once: the request is refused with a toast and
                    // the button is reset.
                    if (MyApp.instance.hasUnfinishedFiles()) {
                        ToastUtils.show(context.getString(R.string.upload_some_time_one));
                        holder.progressButton.reset();
                    } else {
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
    public ZipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.zip_item, parent, false);
        return new ZipViewHolder(view);
    }

    static class ZipViewHolder extends RecyclerView.ViewHolder{

        TextView name;
        TextView size;
        TextView time;
        DownloadProgressButton progressButton;

        ZipViewHolder(View itemView){
            super(itemView);
            name = itemView.findViewById(R.id.zip_name);
            size = itemView.findViewById(R.id.zip_size);
            time = itemView.findViewById(R.id.zip_time);
            progressButton = itemView.findViewById(R.id.zip_progress);
        }
    }

    public void setFiles(List<SendFileInfo> files) {
        this.files = files;
        // Clears the tracked index, because it referred to the previous list.
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the state of every row from MyApp: all rows are deselected first, and each file
     * with a completed record is reselected with that record's finishedSize and fileSendStatus.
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

    public interface ZipDownloadListener {
        void onDownloadRequested(SendFileInfo fileInfo);

        void onDownloadCancelled(SendFileInfo fileInfo);
    }
    public void setDownloadListener(ZipDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * files must be non-null. Each entry whose fileID matches is selected, updated with the new
     * size and status, and redrawn individually through notifyItemChanged.
     */
    public void updateProgress(SendFileInfo changeFile) {
        for (SendFileInfo fileInfo : files) {
            if (fileInfo.fileID == changeFile.fileID ) {
                int index = files.indexOf(fileInfo);
                fileInfo.setSelected(true);
                fileInfo.finishedSize = changeFile.finishedSize;
                fileInfo.fileSendStatus = changeFile.fileSendStatus;
                notifyItemChanged(index);
            }
        }
    }
}
