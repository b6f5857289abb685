/*
 * Gives typed access to the fragment_my layout: thirteen named views, among them a
 * SmartRefreshLayout, an ImageView and a FrameLayout, plus two bindable variables, a MyViewModel
 * and a BaseClickListener. DataBindingUtil builds the concrete binding through the static
 * factories, and the protected constructor stores the views it mapped. Values come in through
 * setVm and setClick. The subclass implements these by recording the value and scheduling a
 * binding pass, which writes view-model text into views and attaches the listener.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.soldevan.uboardandroid.ui.main.viewmodel.MyViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class FragmentMyBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutInfo;
    @NonNull
    public final TextView btnLogin;
    @NonNull
    public final TextView layoutNotice;
    @NonNull
    public final TextView layoutShare;
    @NonNull
    public final TextView layoutRecyclebin;
    @NonNull
    public final TextView layoutDownload;
    @NonNull
    public final TextView layoutAbout;
    @NonNull
    public final TextView loginOut;
    /**
     * The concrete binding takes this from slot 0, as the root of the layout.
     */
    @NonNull
    public final SmartRefreshLayout refreshMy;
    @NonNull
    public final ImageView ivHead;
    @NonNull
    public final TextView tvCir;
    @NonNull
    public final TextView tvDownloadNumber;
    @NonNull
    public final FrameLayout btnLogout;
    /**
     * Source of the texts the layout shows; null until setVm is called, and getVm returns the held
     * reference.
     */
    @Bindable
    protected MyViewModel mVm;
    /**
     * Listener the binding pass gives to the clickable views; null until setClick is called.
     */
    @Bindable
    protected BaseClickListener mClick;

    protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout layoutInfo, TextView btnLogin, TextView layoutNotice, TextView layoutShare, TextView layoutRecyclebin, TextView layoutDownload, TextView layoutAbout, TextView loginOut, SmartRefreshLayout refreshMy, ImageView ivHead, TextView tvCir, TextView tvDownloadNumber, FrameLayout btnLogout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutInfo = layoutInfo;
        this.btnLogin = btnLogin;
        this.layoutNotice = layoutNotice;
        this.layoutShare = layoutShare;
        this.layoutRecyclebin = layoutRecyclebin;
        this.layoutDownload = layoutDownload;
        this.layoutAbout = layoutAbout;
        this.loginOut = loginOut;
        this.refreshMy = refreshMy;
        this.ivHead = ivHead;
        this.tvCir = tvCir;
        this.tvDownloadNumber = tvDownloadNumber;
        this.btnLogout = btnLogout;
    }

    /**
     * Abstract so that the concrete binding can flag the change and request a rebind as well as
     * storing the value.
     */
    public abstract void setVm(@Nullable MyViewModel vm);

    @Nullable public MyViewModel getVm() {
        return mVm;
    }

    public abstract void setClick(@Nullable BaseClickListener click);

    @Nullable public BaseClickListener getClick() {
        return mClick;
    }

    /**
     * Inflates unattached with no parent; the caller adds the root view.
     */
    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my, null, false);
    }

    @NonNull
    public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_my, root, attachToRoot);
    }

    @NonNull
    public static FragmentMyBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
