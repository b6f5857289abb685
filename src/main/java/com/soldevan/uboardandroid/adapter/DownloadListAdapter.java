/*
 * Binds downloadable courseware rows. On each bind it asks okdownload's StatusUtil for the item's
 * task state, chooses the operation icon from that state, and shows the progress bar and
 * percentage only while the task is pending or running. Edit mode swaps the operation icon for a
 * selection checkbox, and the select flag lives on each CoursewareInfo. setEditMode and
 * setAllSelected change that state and rebind every row, and getSelectedItems reads the flags
 * back.
 */
package com.soldevan.uboardandroid.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.CoursewareInfo;
import com.soldevan.uboardandroid.m.PathConfig;
import com.soldevan.uboardandroid.databinding.ItemDownloadListBinding;
import com.liulishuo.okdownload.StatusUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class DownloadListAdapter extends BaseAdapter<CoursewareInfo, ItemDownloadListBinding>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * When true, every row shows ivSelect instead of ivOperation. It changes only through
     * setEditMode, which rebinds all rows.
     */
    private boolean editMode;

    public DownloadListAdapter() {
        super(R.layout.item_download_list);
        // Registering both ids routes taps on them to the adapter's child-click listener, so the
        // host tells operation taps from selection taps by view id.
        addChildClickViewIds(R.id.ivOperation);
        addChildClickViewIds(R.id.ivSelect);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemDownloadListBinding> baseDataBindingHolder, CoursewareInfo coursewareInfo) {
        ItemDownloadListBinding itemDownloadListBinding = baseDataBindingHolder.getDataBinding();

        if (itemDownloadListBinding != null) {
            itemDownloadListBinding.setCoursewareInfo(coursewareInfo);
            // The lookup key is the url, the user directory and a file name made of the id
            // followed by the file name, so id 7 with a.pdf is looked up as 7a.pdf.
            StatusUtil.Status cacheItem = StatusUtil.getStatus(coursewareInfo.getUrl(),
                PathConfig.INSTANCE.getUserDir(), coursewareInfo.getId() + coursewareInfo.getFileName());
            // Both progress views are hidden first because the holder may be recycled from a
            // running row. Only the PENDING and RUNNING branch shows them again.
            itemDownloadListBinding.progressDownload.setVisibility(View.GONE);
            itemDownloadListBinding.tvDownloadProgress.setVisibility(View.GONE);
            if (cacheItem != null) {
                switch (cacheItem) {
                    case PENDING:
                    case RUNNING:
                        ProgressBar progressBar = itemDownloadListBinding.progressDownload;
                        progressBar.setVisibility(View.VISIBLE);
                        TextView textView = itemDownloadListBinding.tvDownloadProgress;
                        textView.setVisibility(View.VISIBLE);
                        itemDownloadListBinding.ivOperation.setImageResource(R.mipmap.icon_download_stop);
                        break;
                    // These branches only change the icon and leave the progress views hidden.
                    case IDLE:
                    case UNKNOWN:
                        itemDownloadListBinding.ivOperation.setImageResource(R.mipmap.icon_download_start);
                        break;
                    case COMPLETED:
                        itemDownloadListBinding.ivOperation.setImageResource(R.mipmap.icon_download_success);
                        ProgressBar progressBar2 = itemDownloadListBinding.progressDownload;
                        // 8 is View.GONE, so a finished download shows the success icon with no
                        // progress views.
                        progressBar2.setVisibility(8);
                        TextView textView2 = itemDownloadListBinding.tvDownloadProgress;
                        textView2.setVisibility(8);
                        break;
                    default:
                        itemDownloadListBinding.ivOperation.setImageResource(R.mipmap.icon_download_start);
                        break;
                }
            } else {
                // A null status is handled like an idle task and gets the start icon.
                itemDownloadListBinding.ivOperation.setImageResource(R.mipmap.icon_download_start);
            }
            ImageView imageView = itemDownloadListBinding.ivOperation;
            // 8 and 0 are View.GONE and View.VISIBLE, so for a given editMode exactly one of
            // ivOperation and ivSelect is visible.
            imageView.setVisibility(editMode ? 8 : 0);
            ImageView imageView2 = itemDownloadListBinding.ivSelect;
            imageView2.setVisibility(editMode ? View.VISIBLE : View.GONE);
            imageView2.setSelected(coursewareInfo.isSelect());
            TextView textView3 = itemDownloadListBinding.tvFileSize;
            String fileSizeStr = formatSize(coursewareInfo.getTotal());
            textView3.setText(fileSizeStr);
            // Skipping when total is not positive avoids a division by zero.
            if (coursewareInfo.getTotal() > 0) {
                // Integer arithmetic truncates: 512 of 2048 bytes gives 25 and 2047 of 2048 gives
                // 99, so 100 appears only when progress reaches total.
                long progress = (coursewareInfo.getProgress() * 100) / coursewareInfo.getTotal();
                ProgressBar progressBar3 = itemDownloadListBinding.progressDownload;
                progressBar3.setProgress((int) progress);
                TextView textView4 = itemDownloadListBinding.tvDownloadProgress;
                textView4.setText(progress + " %");
            }
        }
    }

    /**
     * Formats a byte count with 1024-based units, so 1536 bytes gives 1.5 KB and 3221225472 gives
     * 3.0 GB.
     */
    private String formatSize(long fileSize) {
        String format;
        Object[] objArr;

        long kb = 1024L;
        long mb = 1024L * kb;
        long gb = mb * kb;
        if (fileSize >= gb) {
            format = String.format("%.1f GB", Arrays.copyOf(new Object[]{Float.valueOf((float) fileSize / gb)}, 1));
        } else if (fileSize >= mb) {
            float f2 = ((float) fileSize) / ((float) mb);
            // Above 100 the decimal is dropped, so 150.4 MB prints as 150 MB while 99.5 MB keeps
            // one place.
            if (f2 > 100) {
                objArr = new Object[]{Float.valueOf(f2)};
                format = String.format("%.0f MB", Arrays.copyOf(objArr, 1));
            } else {
                objArr = new Object[]{Float.valueOf(f2)};
                format = String.format("%.1f MB", Arrays.copyOf(objArr, 1));
            }
        } else if (fileSize > 1024) {
            float f3 = ((float) fileSize) / ((float) 1024);
            if (f3 > 100) {
                objArr = new Object[]{Float.valueOf(f3)};
                format = String.format("%.0f KB", Arrays.copyOf(objArr, 1));
            } else {
                objArr = new Object[]{Float.valueOf(f3)};
                format = String.format("%.1f KB", Arrays.copyOf(objArr, 1));
            }
        } else {
            format = String.format("%d B", Arrays.copyOf(new Object[]{Long.valueOf(fileSize)}, 1));
        }
        return format;
    }


    /**
     * Returns a new list of the flagged items in adapter order, which is empty when nothing is
     * flagged.
     */
    public final List<CoursewareInfo> getSelectedItems() {
        List<CoursewareInfo> selected = new ArrayList<>();
        for (CoursewareInfo downloadListBean : getData()) {
            if (downloadListBean.isSelect()) {
                selected.add(downloadListBean);
            }
        }
        return selected;
    }

    public final boolean isEditMode() {
        return editMode;
    }

    public final void setAllSelected(boolean selected) {
        for (CoursewareInfo downloadListBean : getData()) {
            downloadListBean.setSelect(selected);
        }
        notifyItemRangeChanged(0, getData().size());
    }

    /**
     * Every row is rebound because convert reads editMode to decide which of the two icons is
     * visible.
     */
    public final void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyItemRangeChanged(0, getData().size());
    }
}
