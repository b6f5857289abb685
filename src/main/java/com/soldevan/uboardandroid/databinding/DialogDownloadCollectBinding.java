/*
 * Holds the views of the download-and-collect dialog layout and a click listener variable.
 * Instances come from the inflate overloads or from bind through DataBindingUtil. The abstract
 * setClickListener is implemented by the subclass, which stores the listener in mClickListener and
 * schedules a rebind that attaches it to some of these views. getClickListener only reads the
 * field back.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class DialogDownloadCollectBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCoursewareName;
    @NonNull
    public final LinearLayout layoutCancelCollect;
    @NonNull
    public final LinearLayout layoutCollect;
    @NonNull
    public final TextView btnCancelCollect;
    @NonNull
    public final LinearLayout layoutDownload;
    /**
     * Null until setClickListener is called. Only the subclass setter assigns it.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * The views arrive already resolved from the inflated tree, in the order the subclass casts
     * them from its slot array.
     */
    protected DialogDownloadCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCoursewareName, LinearLayout layoutCancelCollect, LinearLayout layoutCollect, TextView btnCancelCollect, LinearLayout layoutDownload) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCoursewareName = tvCoursewareName;
        this.layoutCancelCollect = layoutCancelCollect;
        this.layoutCollect = layoutCollect;
        this.btnCancelCollect = btnCancelCollect;
        this.layoutDownload = layoutDownload;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Uses no parent and does not attach, so the root's layout parameters are not resolved against
     * any parent.
     */
    @NonNull
    public static DialogDownloadCollectBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_collect, null, false);
    }

    /**
     * Whether the inflated root is added to root depends on attachToRoot. root may be null, in
     * which case nothing is attached.
     */
    @NonNull
    public static DialogDownloadCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_download_collect, root, attachToRoot);
    }

    /**
     * Binds a view already inflated from dialog_download_collect rather than creating a new tree.
     */
    @NonNull
    public static DialogDownloadCollectBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
