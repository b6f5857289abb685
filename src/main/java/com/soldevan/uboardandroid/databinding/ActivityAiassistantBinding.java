/*
 * Holds the views of the AI assistant screen's layout: a back icon, a message list and a scroll
 * view, a voice button, the assistant and recording icons, and a received-message text. It also
 * holds a bindable click listener. Static methods inflate the layout or bind a view that is
 * already inflated.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class ActivityAiassistantBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final TextView BtnVoice;
    @NonNull
    public final ImageView ivAi;
    @NonNull
    public final ImageView ivRecording;
    @NonNull
    public final TextView receivedMsg;
    @Bindable
    protected BaseClickListener mClickListener;

    /**
     * Each argument is stored in the field of the same name. The subclass passes bindings[1] to
     * bindings[7] in this parameter order, so the two lists must change together.
     */
    protected ActivityAiassistantBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, RecyclerView recyclerView, ScrollView scrollView, TextView BtnVoice, ImageView ivAi, ImageView ivRecording, TextView receivedMsg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.BtnVoice = BtnVoice;
        this.ivAi = ivAi;
        this.ivRecording = ivRecording;
        this.receivedMsg = receivedMsg;
    }

    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static ActivityAiassistantBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must place the returned root
        // view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_aiassistant, null, false);
    }

    @NonNull
    public static ActivityAiassistantBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_aiassistant, root, attachToRoot);
    }

    @NonNull
    public static ActivityAiassistantBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
