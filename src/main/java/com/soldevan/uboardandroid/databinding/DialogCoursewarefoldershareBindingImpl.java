/*
 * Connects the courseware folder share layout to its thirteen views and click listener.
 * mapBindings fills a fourteen-slot array, with the root LinearLayout in slot 0 and each id in
 * sViewsWithIds at its listed slot, and the private constructor casts slots 1 to 13 into the
 * parent's fields. setClickListener and invalidateAll set dirty bits and request a rebind.
 * executeBindings takes and clears the bits under the lock and then attaches the single listener
 * to seven of the views.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;

public class DialogCoursewarefoldershareBindingImpl extends DialogCoursewarefoldershareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEncryption, 1);
        sViewsWithIds.put(R.id.tvEncryptionTime, 2);
        // Resource ids tv_title and iv_back use underscores but land in the tvTitle and ivBack
        // fields only through their slot numbers 3 and 5.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
        sViewsWithIds.put(R.id.ivControl, 6);
        sViewsWithIds.put(R.id.layoutEncryption, 7);
        sViewsWithIds.put(R.id.layoutEncryptionSwitch, 8);
        sViewsWithIds.put(R.id.layoutShareList, 9);
        sViewsWithIds.put(R.id.layoutWechat, 10);
        sViewsWithIds.put(R.id.layoutQrcode, 11);
        sViewsWithIds.put(R.id.layoutMoments, 12);
        sViewsWithIds.put(R.id.layoutLink, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public DialogCoursewarefoldershareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus the thirteen slots registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogCoursewarefoldershareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (RecyclerView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The dirty flags start with every bit set; this call narrows them to 0x2 and schedules
        // the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Any id is reported as not handled, since the listener is reached only through
        // setClickListener.
        boolean variableSet = true;
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable BaseClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so no field change ever asks for
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseClickListener clickListener = mClickListener;
        // Either bit passes the 0x3 mask; for example, flags of 0x1 after a later setClickListener
        // still rebind all seven views. The text views, recyclerView, ivControl and
        // layoutShareList get no listener here.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.layoutEncryption.setOnClickListener(clickListener);
            this.layoutEncryptionSwitch.setOnClickListener(clickListener);
            this.layoutWechat.setOnClickListener(clickListener);
            this.layoutQrcode.setOnClickListener(clickListener);
            this.layoutMoments.setOnClickListener(clickListener);
            this.layoutLink.setOnClickListener(clickListener);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
