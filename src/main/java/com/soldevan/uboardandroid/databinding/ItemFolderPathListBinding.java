/*
 * Declares the binding for a folder-path entry. The layout exposes no named views, and the only
 * bound state is a FileFolderPathBean, which the concrete subclass stores through
 * setFileFolderPath. getFileFolderPath returns the last value set. The static inflate and bind
 * methods obtain the concrete binding for item_folder_path_list through DataBindingUtil.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.FileFolderPathBean;

public abstract class ItemFolderPathListBinding extends ViewDataBinding {
    /**
     * Stays null until setFileFolderPath runs, and is read by the subclass's executeBindings.
     */
    @Bindable
    protected FileFolderPathBean mFileFolderPath;

    protected ItemFolderPathListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the bean and schedule a rebind; passing null clears the shown name.
     */
    public abstract void setFileFolderPath(@Nullable FileFolderPathBean fileFolderPath);

    @Nullable public FileFolderPathBean getFileFolderPath() {
        return mFileFolderPath;
    }

    @NonNull
    public static ItemFolderPathListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's container-dependent layout attributes are not
        // applied.
        return DataBindingUtil.inflate(inflater, R.layout.item_folder_path_list, null, false);
    }

    @NonNull
    public static ItemFolderPathListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.item_folder_path_list, root, attachToRoot);
    }

    @NonNull
    public static ItemFolderPathListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
