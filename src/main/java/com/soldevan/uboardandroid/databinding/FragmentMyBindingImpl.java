package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutInfo, 1);
        sViewsWithIds.put(R.id.btnLogin, 2);
        sViewsWithIds.put(R.id.layoutNotice, 3);
        sViewsWithIds.put(R.id.layoutShare, 4);
        sViewsWithIds.put(R.id.layoutRecyclebin, 5);
        sViewsWithIds.put(R.id.layoutDownload, 6);
        sViewsWithIds.put(R.id.layoutAbout, 7);
        sViewsWithIds.put(R.id.loginOut, 8);
        sViewsWithIds.put(R.id.ivHead, 9);
        sViewsWithIds.put(R.id.tvCir, 10);
        sViewsWithIds.put(R.id.tvDownloadNumber, 11);
        sViewsWithIds.put(R.id.btnLogout, 12);
    }

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (SmartRefreshLayout) bindings[0]
            , (ImageView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (FrameLayout) bindings[12]
            );
        this.refreshMy.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ViewModel Vm) {
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable BaseClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener click = mClick;
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutInfo.setOnClickListener(click);
            this.btnLogin.setOnClickListener(click);
            this.layoutNotice.setOnClickListener(click);
            this.layoutShare.setOnClickListener(click);
            this.layoutRecyclebin.setOnClickListener(click);
            this.layoutDownload.setOnClickListener(click);
            this.layoutAbout.setOnClickListener(click);
            this.loginOut.setOnClickListener(click);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
