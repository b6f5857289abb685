/*
 * Shows a grid of local image files loaded with Glide, from which the user picks files up to a
 * limit. Picks are kept in selectedFiles, and each bind reads membership from it to draw the check
 * icon and mask. The check icon always toggles selection. A tap elsewhere on the item also toggles
 * it, unless previewMode is set, in which case the click is reported instead.
 */
package com.soldevan.uboardandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.SendFileInfo;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity;

import java.io.File;
import java.util.ArrayList;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private ArrayList<SendFileInfo> files;
    /**
     * Holds picks in the order they were made. Membership is tested with contains, so it depends
     * on SendFileInfo equality.
     */
    private ArrayList<SendFileInfo> selectedFiles = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;
    /**
     * A value of zero or less means no limit in multi-select mode.
     */
    private int maxCount;
    private OnSelectChangeListener selectListener;
    private OnItemClickListener clickListener;
    /**
     * In single mode a new pick replaces the previous one instead of being added.
     */
    private boolean singleMode;
    private boolean previewMode;


    public interface OnSelectChangeListener {
        void onSelectChanged(SendFileInfo file, boolean isSelected, int totalSelected);
    }

    public interface OnItemClickListener {
        void onItemClick(SendFileInfo file, int position);
    }
    
    public ImageAdapter(Context context, int maxCount, boolean singleMode, boolean previewMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.maxCount = maxCount;
        this.singleMode = singleMode;
        this.previewMode = previewMode;
    }


    @Override
    public int getItemCount() {
    return getFileCount();
    }

    @NonNull
    @Override
    public ImageAdapter.ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.adapter_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageAdapter.ImageViewHolder holder, int position) {
        SendFileInfo currentFile = getFile(position);

        com.bumptech.glide.Glide.with(context).load(new File(currentFile.filePath))
                .apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.mipmap.icon_placeholder)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)).into(holder.image);
        
        // Holders are recycled, so the state is recomputed from selectedFiles on every bind.
        updateItemState(holder, selectedFiles.contains(currentFile));

        // The lambdas capture the file bound now, and rebinding the holder replaces them.
        holder.checkIcon.setOnClickListener(v -> toggleSelect(holder, currentFile));
        holder.itemView.setOnClickListener(v -> {
            if (previewMode) {
                if(clickListener != null) {
                    // The position is read at click time because the one given to onBindViewHolder
                    // can be stale after later changes.
                    int currentPosition = holder.getAdapterPosition(); 
                    clickListener.onItemClick(currentFile, currentPosition);
                }
            }else {
                toggleSelect(holder, currentFile);
            }
        });
    }

   
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView image; 
        ImageView mask;  
        ImageView badge;
        ImageView checkIcon; 

        ImageViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_image); 
            checkIcon = itemView.findViewById(R.id.ivSelect);
            mask = itemView.findViewById(R.id.iv_mask);
            badge = itemView.findViewById(R.id.iv_badge);
        }
    }
    
    
    /**
     * A selected file is removed. In single mode the old pick is dropped and this one added.
     * Otherwise the file is added unless the limit is reached, so with maxCount 9 and nine picked,
     * a tenth tap only shows a toast.
     */
    private void toggleSelect(ImageViewHolder holder, SendFileInfo file) {
        boolean isSelected = selectedFiles.contains(file);

        if (isSelected) {
            deselectFile(file);
            updateItemState(holder, false);
        } else {
            if (singleMode) {
                // The previous pick's row is redrawn through notifyItemChanged, while this row is
                // updated directly through its holder.
                clearSingleSelection();
                selectFile(file);
                updateItemState(holder, true);
            } else if (maxCount > 0 && selectedFiles.size() >= maxCount) {
                // 选数已满
                if(selectedFiles.size() >= maxCount) {
                    // The toast text depends on UploadFileActivity's static send-to-student flag.
                    if (UploadFileActivity.isSendToStudent){
                        Toast.makeText(context, R.string.upload_pic_limit_tip_tostudent, Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context, R.string.upload_pic_limit_tip, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                // 多选模式或未达上限，正常选择
                selectFile(file);
                updateItemState(holder, true);
            }
        }
    }
    /**
     * A selected item gets the selected icon and a mask alpha of 0.5. Otherwise the mask alpha
     * drops to 0.2.
     */
    private void updateItemState(ImageViewHolder holder, boolean isSelected){
        if (isSelected) {
            holder.checkIcon.setImageResource(R.mipmap.icon_selected); 
            holder.mask.setAlpha(0.5f); 
        } else {
            holder.checkIcon.setImageResource(R.mipmap.icon_unselected); 
            holder.mask.setAlpha(0.2f); 
        }
    }
    
    private void selectFile(SendFileInfo file) {
        selectedFiles.add(file); 
        if (selectListener != null) {
            selectListener.onSelectChanged(file, true, selectedFiles.size());
        }
    }

    private void clearSingleSelection() {
        // This acts only when a list is set and exactly one file is picked. The old file's row is
        // refreshed only if that file is still in files.
        if (files == null || selectedFiles.size() != 1) return;
        SendFileInfo previous = selectedFiles.get(0);
        int prevIdx = files.indexOf(previous);
        selectedFiles.clear();
        if (prevIdx != -1) {
            notifyItemChanged(prevIdx); 
        }
    }

    private void deselectFile(SendFileInfo file) {
        selectedFiles.remove(file);
        if (selectListener != null) selectListener.onSelectChanged(file, false, selectedFiles.size());
    }

    private SendFileInfo getFile(int position) {
        return files.get(position);
    }

    private int getFileCount() {
        return files == null ? 0 : files.size();
    }


    public void clearSelection() {
        if (files != null && selectedFiles != null) {
          selectedFiles.clear();
          notifyDataSetChanged();
        }
    }

    /**
     * Adds files whose path equals one of the given paths, keeping earlier picks and skipping
     * files already picked. The loop returns as soon as isSelectionFull is true, so with maxCount
     * 2 and paths a, b and c, only the files for a and b are added.
     */
    public void selectByPaths(ArrayList<String> paths) {
        if (files == null || paths == null) return;

        for (String path : paths) {
            if (isSelectionFull()) return;
            for (SendFileInfo file : files) {
                // For each path, only the first file with a matching path is taken.
                if (path.equals(file.filePath)) {
                    if (!selectedFiles.contains(file)) {
                        selectedFiles.add(file);
                    }
                    break;
                }
            }
        }
        notifyDataSetChanged(); // 全量刷新，或可优化为部分刷新
    }

    private boolean isSelectionFull() {
        return (singleMode && selectedFiles.size() == 1) ||
                (maxCount > 0 && selectedFiles.size() == maxCount);
    }

    ////// 对外提供的方法 //////

    public void setFiles(ArrayList<SendFileInfo> files) {
        // The list is kept by reference, and selectedFiles is left unchanged.
        this.files = files;
        notifyDataSetChanged();
    }

    public void setSelectListener(OnSelectChangeListener listener) {
        this.selectListener = listener;
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public ArrayList<SendFileInfo> getFiles() {
        return files;
    }

    /**
     * Returns the adapter's own list, so changes made by the caller alter the selection without a
     * redraw.
     */
    public ArrayList<SendFileInfo> getSelectedFiles() {
        return selectedFiles;
    }
}
