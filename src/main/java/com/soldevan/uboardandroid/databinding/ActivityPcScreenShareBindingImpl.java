/*
 * Concrete binding for the PC screen-share layout. The constructor maps 23 view ids plus the root
 * into a 24-slot array. It hands 16 of those views to the parent binding and keeps the root and
 * seven text views in private fields. The listener can be set directly or through setVariable with
 * id 6; either way dirty bit 0x1 is set, property 6 is notified and a rebind is requested.
 * executeBindings then attaches that one listener to all seven text views whenever bit 0x1 or the
 * full-rebind bit 0x2 is set.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.widget.DispatchTouchView;

public class ActivityPcScreenShareBindingImpl extends ActivityPcScreenShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order of the puts, with slot 0 reserved for the root. The highest slot is
     * therefore 23, which needs an array of 24.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.closeIcon, 1);
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.addressInput, 3);
        sViewsWithIds.put(R.id.vncInputEditText, 4);
        sViewsWithIds.put(R.id.screenTouchView, 5);
        sViewsWithIds.put(R.id.screenSurface, 6);
        sViewsWithIds.put(R.id.dispatchTouchView, 7);
        sViewsWithIds.put(R.id.showVideoSurface, 8);
        sViewsWithIds.put(R.id.fullscreenIcon, 9);
        sViewsWithIds.put(R.id.refreshIcon, 10);
        sViewsWithIds.put(R.id.modeGroup, 11);
        sViewsWithIds.put(R.id.firstModeButton, 12);
        sViewsWithIds.put(R.id.secondModeButton, 13);
        sViewsWithIds.put(R.id.thirdModeButton, 14);
        sViewsWithIds.put(R.id.connectButton, 15);
        sViewsWithIds.put(R.id.controlLayout, 16);
        sViewsWithIds.put(R.id.vncSendTextLayout, 17);
        sViewsWithIds.put(R.id.btn_undo, 18);
        sViewsWithIds.put(R.id.btn_send, 19);
        sViewsWithIds.put(R.id.btn_keyboard, 20);
        sViewsWithIds.put(R.id.btn_green, 21);
        sViewsWithIds.put(R.id.btn_red, 22);
        sViewsWithIds.put(R.id.btn_yellow, 23);
    }

    @NonNull
    private final LinearLayout mboundView0;

    /**
     * This and the six text views below are held here rather than in the parent, and each one
     * receives the listener in executeBindings.
     */
    @NonNull
    private final TextView btnClose;

    @NonNull
    private final TextView btnUndo;

    @NonNull
    private final TextView btnSend;

    @NonNull
    private final TextView btnKeyboard;

    @NonNull
    private final TextView btnGreen;

    @NonNull
    private final TextView btnRed;

    @NonNull
    private final TextView btnYellow;

    public ActivityPcScreenShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 slots: the root plus 23 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityPcScreenShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the views in a different order from the slots (slot 5 first, slot 1
        // third). Each cast must match the type expected at that position.
        super(bindingComponent, root, 0
            , (DispatchTouchView) bindings[5]
            , (SurfaceView) bindings[6]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (EditText) bindings[3]
            , (ImageView) bindings[10]
            , (RadioGroup) bindings[11]
            , (RadioButton) bindings[12]
            , (RadioButton) bindings[13]
            , (RadioButton) bindings[14]
            , (Button) bindings[15]
            , (LinearLayout) bindings[16]
            , (DispatchTouchView) bindings[7]
            , (SurfaceView) bindings[8]
            , (EditText) bindings[4]
            , (LinearLayout) bindings[17]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, and setRootTag then links this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.btnClose = (TextView) bindings[2];
        this.btnUndo = (TextView) bindings[18];
        this.btnSend = (TextView) bindings[19];
        this.btnKeyboard = (TextView) bindings[20];
        this.btnGreen = (TextView) bindings[21];
        this.btnRed = (TextView) bindings[22];
        this.btnYellow = (TextView) bindings[23];
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x2, so the first pass
        // attaches the listener, null if none is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; with the listener bit 0x1 it makes up the 0x3 mask
                // tested in executeBindings.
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
        boolean variableSet = true;
        // Id 6 is the same id setListener notifies, so both paths set the listener. Any other id
        // returns false. A value that is not a BaseClickListener fails the cast with
        // ClassCastException.
        if (6 == variableId) {
            setListener((BaseClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable BaseClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks hear about id 6 after the dirty bit is set and before the rebind
        // request.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields (count 0), so nothing is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a bit set concurrently is kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        BaseClickListener listener = this.listener;
        // Example: setListener before the first pass leaves the flags at 0x3, which is nonzero
        // after masking, so all seven views get the listener. A later setListener sets 0x1, which
        // also passes. A null listener removes the handlers.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnClose.setOnClickListener(listener);
            this.btnUndo.setOnClickListener(listener);
            this.btnSend.setOnClickListener(listener);
            this.btnKeyboard.setOnClickListener(listener);
            this.btnGreen.setOnClickListener(listener);
            this.btnRed.setOnClickListener(listener);
            this.btnYellow.setOnClickListener(listener);
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
