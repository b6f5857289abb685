/*
 * Gives typed access to the fragment_platform layout. It exposes eleven named views, including a
 * SmartRefreshLayout, a RecyclerView, a ConstraintLayout Group named groupTips and the two
 * LinearLayouts layoutConnect and layoutNotConnected, plus one bindable BaseClickListener. The
 * static factories let DataBindingUtil create the concrete binding, which passes the mapped views
 * into the protected constructor. setClickListener is left to that subclass, which is expected to
 * store the listener and schedule a binding pass.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public abstract class FragmentPlatformBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvWifiName;
    @NonNull
    public final ImageView scanCode;
    @NonNull
    public final LinearLayout layoutConnect;
    @NonNull
    public final TextView tvConnectName;
    @NonNull
    public final TextView testDeclareBoard;
    @NonNull
    public final TextView disconnect;
    @NonNull
    public final LinearLayout layoutNotConnected;
    /**
     * Typed with the smartrefresh library's SmartRefreshLayout, so callers use its refresh API
     * directly.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView rlReHelp;
    /**
     * A ConstraintLayout Group applies its visibility to all of its referenced views together, so
     * toggling it changes several views at once.
     */
    @NonNull
    public final Group groupTips;
    /**
     * Held for the layout's expressions; null until setClickListener runs, and returned unchanged
     * by getClickListener.
     */
    @Bindable
    protected BaseClickListener mClickListener;

    protected FragmentPlatformBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvWifiName, ImageView scanCode, LinearLayout layoutConnect, TextView tvConnectName, TextView testDeclareBoard, TextView disconnect, LinearLayout layoutNotConnected, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView rlReHelp, Group groupTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWifiName = tvWifiName;
        this.scanCode = scanCode;
        this.layoutConnect = layoutConnect;
        this.tvConnectName = tvConnectName;
        this.testDeclareBoard = testDeclareBoard;
        this.disconnect = disconnect;
        this.layoutNotConnected = layoutNotConnected;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rlReHelp = rlReHelp;
        this.groupTips = groupTips;
    }

    /**
     * Subclasses store the value and request a rebind so the binding pass can apply it.
     */
    public abstract void setClickListener(@Nullable BaseClickListener clickListener);

    @Nullable public BaseClickListener getClickListener() {
        return mClickListener;
    }

    @NonNull
    public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_platform, null, false);
    }

    /**
     * With attachToRoot true, the inflated tree is added to root at once; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static FragmentPlatformBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_platform, root, attachToRoot);
    }

    @NonNull
    public static FragmentPlatformBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
