/*
 * Concrete binding for the fragment_my layout. The public constructor maps the tree into seventeen
 * slots, gives slot 0 (the SmartRefreshLayout) and slots 1 to 12 to the parent, and keeps slots 13
 * to 16 as four unnamed TextViews. All state lives in one long of dirty flags: bits 0 to 4 stand
 * for the view model's five ObservableField<String> values, bit 5 for the view model, bit 6 for
 * the click listener and bit 7 for a full invalidation. Setters and field-change callbacks set
 * bits and request a rebind. executeBindings then takes and clears the bits and updates only the
 * views whose mask matches.
 */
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.soldevan.uboardandroid.ui.main.viewmodel.MyViewModel;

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
        // Only slots 1 to 12 come through ids; the constructor also reads slots 0 and 13 to 16,
        // which have no entry here.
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

    /**
     * Slots 13 to 16 show hint, publicShareNumber, fllowMeNumber and fllowNumber, in that order,
     * as executeBindings shows.
     */
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView16;

    public FragmentMyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentMyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local fields give one observable slot per ObservableField the pass registers,
        // numbered 0 to 4 as in onFieldChange.
        super(bindingComponent, root, 5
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
        // refreshMy came from slot 0, the root of this layout, so its matching tag is cleared
        // here.
        this.refreshMy.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is bit 7, which every mask in executeBindings includes, so the next pass
                // refreshes all the texts and listeners.
                mDirtyFlags = 0x80L;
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
    public void setVm(@Nullable MyViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 5 is part of every text mask, so a new view model causes all five fields to be
            // read and registered again.
            mDirtyFlags |= 0x20L;
        }
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable BaseClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 6 only enters the 0xc0 mask, so swapping the listener leaves the text views
            // untouched.
            mDirtyFlags |= 0x40L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each slot is one of the view model's fields, registered by updateRegistration below; a
        // whole-object change (fieldId 0, what ObservableField.set reports) marks it dirty.
        switch (localFieldId) {
            case 0 :
            case 1 :
            case 2 :
            case 3 :
            case 4 :
                if (fieldId == 0) {
                    synchronized(this) {
                            // Slot n sets bit n; for example, a change on slot 3 (fllowMeNumber)
                            // ORs in 1L << 3 = 0x8.
                            mDirtyFlags |= 1L << localFieldId;
                    }
                    return true;
                }
        }
        // Other field ids return false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyViewModel vm = mVm;
        BaseClickListener click = mClick;
        // These stay null when vm is null, so the registrations below drop any old observers and
        // the texts are set to null.
        ObservableField<String> vmUserName = null;
        ObservableField<String> vmHint = null;
        ObservableField<String> vmPublicShareNumber = null;
        ObservableField<String> vmFllowMeNumber = null;
        ObservableField<String> vmFllowNumber = null;
        java.lang.String vmUserNameGet = null;
        java.lang.String vmHintGet = null;
        java.lang.String vmPublicShareNumberGet = null;
        java.lang.String vmFllowMeNumberGet = null;
        java.lang.String vmFllowNumberGet = null;

        // 0xbf covers every bit except 0x40, so this block runs on any change except a click-only
        // one. Example: vm.hint.set(...) sets 0x2, which passes here; all five fields are read
        // again, even though only the hint view is then updated.
        if ((dirtyFlags & 0xbfL) != 0) {
            if (vm != null) {
                // read vm.userName, vm.hint, vm.publicShareNumber, vm.fllowMeNumber, vm.fllowNumber
                vmUserName = vm.getUserName();
                vmHint = vm.getHint();
                vmPublicShareNumber = vm.getPublicShareNumber();
                vmFllowMeNumber = vm.getFllowMeNumber();
                vmFllowNumber = vm.getFllowNumber();
            }
            // Registering again on each pass moves the observers onto the current view model's
            // fields, so a replaced model's fields stop triggering this binding.
            updateRegistration(0, vmUserName);
            updateRegistration(1, vmHint);
            updateRegistration(2, vmPublicShareNumber);
            updateRegistration(3, vmFllowMeNumber);
            updateRegistration(4, vmFllowNumber);

            if (vmUserName != null) {
                // read vm.userName.get()
                vmUserNameGet = vmUserName.get();
            }
            if (vmHint != null) {
                vmHintGet = vmHint.get();
            }
            if (vmPublicShareNumber != null) {
                vmPublicShareNumberGet = vmPublicShareNumber.get();
            }
            if (vmFllowMeNumber != null) {
                vmFllowMeNumberGet = vmFllowMeNumber.get();
            }
            if (vmFllowNumber != null) {
                vmFllowNumberGet = vmFllowNumber.get();
            }
        }
        // Each text mask is 0xa0 (bits 7 and 5) plus one field bit. For a hint change (0x2) only
        // 0xa2 matches, so btnLogin keeps its text.
        if ((dirtyFlags & 0xa1L) != 0) {

            TextViewBindingAdapter.setText(this.btnLogin, vmUserNameGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, vmHintGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, vmPublicShareNumberGet);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, vmFllowMeNumberGet);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView16, vmFllowNumberGet);
        }
        // Reached on a full invalidation or after setClick. Eight views share the listener;
        // ivHead, tvCir, tvDownloadNumber, btnLogout and the four unnamed TextViews get none here.
        if ((dirtyFlags & 0xc0L) != 0) {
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

    /* flag mapping
        flag 0 (0x1L): vm.userName
        flag 1 (0x2L): vm.hint
        flag 2 (0x4L): vm.publicShareNumber
        flag 3 (0x8L): vm.fllowMeNumber
        flag 4 (0x10L): vm.fllowNumber
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
