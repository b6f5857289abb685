/*
 * Shows a list of SendFileInfo files with their name, size and date, and reveals a download
 * progress button on each selected row. Tapping a row calls selectItem, which selects it and
 * clears the previous pick unless that file's send status is 2. The button forwards download and
 * cancel to an OnFileActionListener, and a download is refused with a toast while MyApp reports
 * unfinished files. syncDownloadStates and updateFile copy progress and status into matching items
 * and mark them selected, which keeps their buttons visible.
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

public class DocumentAdapter extends RecyclerView.Adapter<DocumentAdapter.FileViewHolder> {
    /**
     * Used to look up the toast text when a download is refused.
     */
    private Context context;
    private int selectedPosition = -1;  // 当前选中的位置
    private List<SendFileInfo> files;
    private LayoutInflater inflater; // 布局填充器
    /**
     * Optional; when none is set, download and cancel taps do nothing.
     */
    private OnFileActionListener listener; // 事件监听器

    /**
     * Raised from a row's download button and carries the file bound to that row.
     */
    public interface OnFileActionListener {
        void onDownload(SendFileInfo file);
        void onCancel(SendFileInfo file);
    }

    public void setListener(OnFileActionListener listener) {
        this.listener = listener;
    }

    public DocumentAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    // 获取指定位置的 SendFileInfo 对象
    private SendFileInfo getItem(int position) {
        return files.get(position); // 返回指定位置的文件信息
    }

    // 选择指定位置的项目
    private void selectItem(int position) {
        // A row that is already selected is left as it is, so tapping it again does not deselect
        // it.
        SendFileInfo info = files.get(position);
        if (info.isSelected()) {
            return;
        }
        // This line is reached only when the item was unselected, so it always leaves the item
        // selected.
        info.setSelected(!info.isSelected());    // 取反当前的选中状态

        // 如果选中的项与当前选中项不同
        if (position != selectedPosition && info.isSelected()) {
            // 如果上一个选中的项有效，重置其选中状态
            if (selectedPosition != -1) {
                // The previous pick keeps its selection when its send status is 2. For example,
                // with row 1 at status 2, tapping row 3 leaves buttons visible on both rows, and
                // selectedPosition becomes 3.
                if (files.get(selectedPosition).fileSendStatus != 2) {
                    files.get(selectedPosition).setSelected(false); // 取消上一个选中
                    notifyItemChanged(selectedPosition); // 更新上一个选中项的UI
                }
            }
        }
        // The full refresh redraws every row, including the two changed above.
        notifyDataSetChanged();
        selectedPosition = position; // 更新选中的项
    }

    @Override
    public int getItemCount() {
        // A list that has not been set yet counts as empty.
        return files == null ? 0 : files.size();
    }

    // 绑定视图到数据
    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        // 获取当前项的文件信息
        SendFileInfo info = getItem(position);

        // 将文件信息显示到视图组件
        holder.nameText.setText(info.fileName);
        // Size and date are formatted by FileUtils from the raw fields.
        holder.sizeText.setText(FileUtils.instance.formatFileSize(info.fileSize)); // 格式化文件大小
        holder.dateText.setText(FileUtils.instance.formatDate(info.createTime)); // 格式化日期

        // 如果当前项被选中，显示下载按钮
        if (info.isSelected()) {
            holder.progressButton.setVisibility(View.VISIBLE);
            // Progress is a percentage; for example, 250 of 1000 bytes gives 25.0. The 1.0f factor
            // forces float division, so partial progress is not cut down to 0.
            holder.progressButton.setProgress(info.finishedSize * 1.0f / info.fileSize * 100.0f);
        } else {
            holder.progressButton.setVisibility(View.GONE); // 否则隐藏下载按钮
        }

        // 设置点击事件，当点击时调用 selectItem 方法
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens rather than captured at bind time,
                // because rows can move after binding.
                int adapterPosition = holder.getAdapterPosition();
                // Skips clicks on a row being removed, or on a position beyond the current list.
                if (adapterPosition != RecyclerView.NO_POSITION && adapterPosition < files.size()) {
                    selectItem(adapterPosition);
                }
            }
        });

        // 设置下载按钮的监听器，当下载时调用监听器的 onDownload 方法
        holder.progressButton.setOnDownLoadClickListener(new DownloadProgressButton.DownloadButtonListener() {
            @Override
            public void onDownload() {
                if (listener != null) {
                    // A download starts only when no other file is unfinished; otherwise the
                    // button is reset and a toast explains why.
                    if (MyApp.instance.hasUnfinishedFiles()) {
                        ToastUtils.show(context.getString(R.string.unfinish_ask));
                        holder.progressButton.reset();
                    } else {
                        // info is the item from this bind, and each rebind attaches new listeners,
                        // so it matches what the row currently shows.
                        listener.onDownload(info);
                    }
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    // Cancel is forwarded without the unfinished-files check.
                    listener.onCancel(info);
                }
            }

            @Override
            public void onResume() {

            }
        });
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用填充器创建文件项视图并返回对应的 ViewHolder
        View itemView = inflater.inflate(R.layout.document_frame, parent, false);
        return new FileViewHolder(itemView);
    }

    // 设置文件列表并更新数据
    public void setFiles(List<SendFileInfo> files) {
        // The list is kept by reference, so later changes to progress and status write into the
        // caller's objects.
        this.files = files;
        // The old index is meaningless for a new list, so the tracked pick is cleared; each item's
        // own selected flag is kept as given.
        selectedPosition = -1;
        notifyDataSetChanged(); // 通知适配器数据已更改，刷新视图
    }

    // 设置已完成下载的文件信息
    public void syncDownloadStates() {
        if (files == null || files.isEmpty()) {
            return;
        }

        // Each item is first cleared and then selected again only when MyApp holds a completed
        // record with the same fileID, so only rows with such a record show their button.
        for (int i = 0; i < files.size(); i++) {
            SendFileInfo fileInfo = files.get(i);

            // 初始化默认状态
            fileInfo.setSelected(false);

            // 查找匹配的已完成文件
            SendFileInfo completedFile = MyApp.instance.findCompletedFile(fileInfo.fileID);

            // 如果找到，同步其进度和状态
            if (completedFile != null) {
                fileInfo.setSelected(true);
                // Progress and status are taken from the completed record, so the button resumes
                // at the stored percentage.
                fileInfo.finishedSize = completedFile.finishedSize;
                fileInfo.fileSendStatus = completedFile.fileSendStatus;
            }
        }
        // 通知数据集已更改，更新 UI
        notifyDataSetChanged();
    }

    // 根据 SendFileInfo 更新文件列表中的信息
    public void updateFile(SendFileInfo fileInfo) {
        // 遍历当前的文件列表
        for (SendFileInfo file : files) {
            // 找到与 fileInfo 匹配的文件
            if (file.fileID == fileInfo.fileID) {
                // The loop does not stop at the first match, so every item sharing the fileID is
                // updated and redrawn.
                int position = files.indexOf(file);
                // Marking the item selected makes its progress button visible as updates arrive.
                file.setSelected(true);
                file.finishedSize = fileInfo.finishedSize;
                file.fileSendStatus = fileInfo.fileSendStatus;
                notifyItemChanged(position); // 更新对应项的视图
            }
        }
    }

    /**
     * Declared static, so holders keep no reference to the adapter.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        DownloadProgressButton progressButton; // 下载按钮
        TextView nameText; // 文件名称显示
        TextView sizeText; // 文件大小显示
        TextView dateText; // 文件日期显示

        FileViewHolder(View itemView) {
            super(itemView);
            // 初始化视图组件
            nameText = itemView.findViewById(R.id.document_frame_name_tv);
            sizeText = itemView.findViewById(R.id.document_frame_size_tv);
            dateText = itemView.findViewById(R.id.document_frame_time_tv);
            progressButton = itemView.findViewById(R.id.document_frame_download_btn);
        }
    }
}
