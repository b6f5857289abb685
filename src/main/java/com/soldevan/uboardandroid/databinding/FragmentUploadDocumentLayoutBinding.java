/*
 * Holds typed references to the RecyclerView and the uploadNoDocumentTip TextView of the
 * upload-document layout, and offers static factories that inflate or bind that layout through
 * DataBindingUtil. A concrete subclass fills the fields through the protected constructor, so
 * callers read views directly instead of looking them up by id.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;

public abstract class FragmentUploadDocumentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView uploadDocumentRecyclerView;
    @NonNull
    public final TextView uploadNoDocumentTip;

    protected FragmentUploadDocumentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView uploadDocumentRecyclerView, TextView uploadNoDocumentTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadDocumentRecyclerView = uploadDocumentRecyclerView;
        this.uploadNoDocumentTip = uploadNoDocumentTip;
    }

    @NonNull
    public static FragmentUploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_document_layout, null, false);
    }

    @NonNull
    public static FragmentUploadDocumentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_upload_document_layout, root, attachToRoot);
    }

    @NonNull
    public static FragmentUploadDocumentLayoutBinding bind(@NonNull View view) {
        // Returns the binding for a view already inflated from this layout.
        return DataBindingUtil.bind(view);
    }
}
