/*
 * Exposes the views of the upload-list layout, a RecyclerView and two TextViews, as final fields,
 * and holds one bindable variable of type UploadListActivity. Callers create the binding through
 * inflate or bind, then pass the activity with setActivity. getActivity returns whatever was last
 * set, or null before any call.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.ui.uploadfile.UploadListActivity;

public abstract class ActivityUploadListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView c;
    @NonNull
    public final TextView a;
    @NonNull
    public final TextView b;
    /**
     * Set by setActivity in the subclass; it keeps a reference to the activity for as long as this
     * binding object is reachable.
     */
    @Bindable
    protected UploadListActivity mActivity;

    protected ActivityUploadListBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView c, TextView a, TextView b) {
        super(_bindingComponent, _root, _localFieldCount);
        this.c = c;
        this.a = a;
        this.b = b;
    }

    /**
     * Implementations store the activity in mActivity and schedule a rebind.
     */
    public abstract void setActivity(@Nullable UploadListActivity activity);

    @Nullable public UploadListActivity getActivity() {
        return mActivity;
    }

    @NonNull
    public static ActivityUploadListBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_upload_list, null, false);
    }

    @NonNull
    public static ActivityUploadListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_upload_list, root, attachToRoot);
    }

    @NonNull
    public static ActivityUploadListBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
