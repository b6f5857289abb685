/*
 * Lists music files and lets the user pick one to download, showing a progress button only on
 * selected rows. The file list comes from setFiles, selection is tracked by selectedPosition plus
 * each file's selected flag, and progress arrives through updateFileProgress or is rebuilt from
 * MyApp by syncDownloadState. Starting and pausing are forwarded to an OnDownloadListener. Every
 * method that touches files, except getItemCount and syncDownloadState, expects setFiles to have
 * been called first.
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

/**
 * com.soldevan.uboardandroid.adapter.MusicAdapter
 */
public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.DownloadViewHolder> {
    private Context context;
    /**
     * Index of the last row picked by selectItem; -1 means none, and setFiles resets it.
     */
    private int selectedPosition = -1;
    private List<SendFileInfo> files;
    private LayoutInflater inflater;
    private OnDownloadListener listener;

    public MusicAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    /**
     * 根据位置返回对应的文件
     *
     * @param position 位置
     * @return 文件
     */
    private SendFileInfo getFile(int position) {
        return files.get(position);
    }

    /**
     * 选中一个条目
     *
     * @param position 选中位置
     */
    private void selectItem(int position) {
        // 获取选中的文件
        SendFileInfo selectedFile = files.get(position);
        // Selection only goes from false to true here, so tapping a selected row does nothing.
        if (selectedFile.isSelected())
            return;
        // 取反选择状态
        selectedFile.setSelected(!selectedFile.isSelected());
        // Clears the previous row unless its fileSendStatus is 2, in which case it stays selected
        // and keeps its progress button. Example: picking row 1, then row 3, deselects row 1 and
        // leaves selectedPosition at 3.
        if (position != selectedPosition && selectedFile.isSelected()) {
            // 如果当前选中的项不是同一项，将之前选中的取消选中
            if (selectedPosition != -1 && files.get(selectedPosition).fileSendStatus != 2) {
                files.get(selectedPosition).setSelected(false);
                // 刷新之前选中的项
                notifyItemChanged(selectedPosition);
            }
        }
        // 刷新适配器
        notifyDataSetChanged();
        // 更新选中位置
        selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
        SendFileInfo file = getFile(position);
        holder.nameView.setText(file.fileName);
        holder.sizeView.setText(FileUtils.INSTANCE.formatFileSize(file.fileSize));
        holder.timeView.setText(FileUtils.INSTANCE.formatDate(file.createTime));
        // 禁用暂停功能
        holder.progressButton.setEnablePause(false);
        // Only selected rows show the button; unselected ones use GONE so they take no space.
        if (file.isSelected()) {
            // 显示 DownloadProgressButton 并设置进度
            holder.progressButton.setVisibility(View.VISIBLE);
            // 计算下载进度百分比
            holder.progressButton.setProgress((file.finishedSize * 1.0f / file.fileSize) * 100);
        } else {
            // 不显示 DownloadProgressButton
            holder.progressButton.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取当前项的位置
                int currentPosition = holder.getAdapterPosition();
                // Reads the position at click time, not at bind time, and ignores holders that are
                // detached or beyond the current list.
                if (currentPosition != RecyclerView.NO_POSITION && currentPosition < files.size()) {
                    // 选中当前项
                    selectItem(currentPosition);
                }
            }
        });
        // 设置下载按钮点击监听器
        holder.progressButton.setOnDownLoadClickListener(
                new DownloadProgressButton.DownloadButtonListener() {
                    @Override
                    public void onStart() {
                        if (listener != null) {
                            // Refuses to start while MyApp reports unfinished files, and resets
                            // the button so it leaves its started state. Nothing happens at all
                            // when no listener is set.
                            if (MyApp.Companion.hasUnfinishedFiles()) {
                                ToastUtils.show(context.getString(R.string.downloading_other_files_warning));
                                holder.progressButton.reset();
                            } else {
                                listener.onDownloadStart(file);
                            }
                        }
                    }
                    @Override
                    public void onPause() {
                        if (listener != null) listener.onDownloadPause(file);
                    }
                    @Override
                    public void onCancel() {
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }


    @NonNull
    @Override
    public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.item_music, parent, false);
        return new DownloadViewHolder(root);
    }

    /**
     * 设置文件列表
     *
     * @param files 文件列表
     */
    public void setFiles(List<SendFileInfo> files) {
        this.files = files;
        // Old indexes mean nothing in a new list, so the selection is cleared.
        selectedPosition = -1;
        // 刷新适配器数据
        notifyDataSetChanged();
    }

    public void syncDownloadState() {
        if (files == null || files.isEmpty()) return;
        // Clears every flag first, then re-selects only the files MyApp returns a record for by
        // fileID, copying their progress and status. selectedPosition is left untouched.
        for (int i = 0; i < files.size(); i++) {
            SendFileInfo file = files.get(i);
            file.setSelected(false);
            SendFileInfo downloadingFile = MyApp.Companion.findCompletedFile(file.fileID);
            if (downloadingFile != null) {
                file.setSelected(true);
                file.finishedSize = downloadingFile.finishedSize;
                file.fileSendStatus = downloadingFile.fileSendStatus;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 设置下载监听器
     *
     * @param listener 下载监听器
     */
    public void setListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    public void updateFileProgress(SendFileInfo file) {
        for (SendFileInfo info : files) {
            // Matches by fileID and copies progress into each matching entry, refreshing only that
            // row.
            if (info.fileID == file.fileID) {
                int index = files.indexOf(info);
                info.setSelected(true);
                info.finishedSize = file.finishedSize;
                info.fileSendStatus = file.fileSendStatus;
                notifyItemChanged(index); // 刷新适配器中的项
            }
        }
    }

    // 自定义 ViewHolder
    static class DownloadViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView sizeView;
        TextView timeView;
        DownloadProgressButton progressButton;
        DownloadViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.name_view);
            sizeView = itemView.findViewById(R.id.size_view);
            timeView = itemView.findViewById(R.id.time_view);
            progressButton = itemView.findViewById(R.id.progress_btn);
        }
    }

    // 下载监听器接口
    public interface OnDownloadListener {
        void onDownloadStart(SendFileInfo file);
        void onDownloadPause(SendFileInfo file);
    }
}
