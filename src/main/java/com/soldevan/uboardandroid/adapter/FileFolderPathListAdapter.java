/*
 * Binds each FileFolderPathBean into its row through a data-binding variable. The adapter adds no
 * click or selection handling, so all display comes from that variable.
 */
package com.soldevan.uboardandroid.adapter;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseAdapter;
import com.soldevan.uboardandroid.bean.FileFolderPathBean;
import com.soldevan.uboardandroid.databinding.ItemFolderPathListBinding;

import java.util.List;

public final class FileFolderPathListAdapter extends BaseAdapter<FileFolderPathBean, ItemFolderPathListBinding>
        implements com.chad.library.adapter.base.module.LoadMoreModule {
    public FileFolderPathListAdapter(List<FileFolderPathBean> list) {
        super(R.layout.item_folder_path_list, list);
    }

    @Override
    protected void convert(BaseDataBindingHolder<ItemFolderPathListBinding> baseDataBindingHolder, FileFolderPathBean fileFolderPathBean) {
        ItemFolderPathListBinding binding = baseDataBindingHolder.getDataBinding();

        if (binding != null) {
            // Setting the variable is the only per-row step, so any new field shown in the row is
            // handled in the layout.
            binding.setFileFolderPath(fileFolderPathBean);
        }
    }
}
