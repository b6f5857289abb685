/*
 * Concrete binding for view_audio. mapBindings walks the inflated tree once and fills a seven-slot
 * array, with the root LinearLayout at slot 0 and the six id'd children at slots 1 to 6; the
 * constructor casts these and hands them to ViewAudioBinding. setRepeat and setPath each store a
 * value, OR their own bit into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears all bits under the lock without touching any view, and every access to mDirtyFlags is
 * synchronized on the binding.
 */
package com.soldevan.uboardandroid.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.R;

public class ViewAudioBindingImpl extends ViewAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each child view id to its slot in the bindings array, leaving slot 0 for the root.
        // For example, R.id.seek goes to slot 3, which the constructor casts to SeekBar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.symbolText, 1);
        sViewsWithIds.put(R.id.tvDuration, 2);
        sViewsWithIds.put(R.id.seek, 3);
        sViewsWithIds.put(R.id.btn_play, 4);
        sViewsWithIds.put(R.id.leftIcon, 5);
        sViewsWithIds.put(R.id.btnHyperlink, 6);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public ViewAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (SeekBar) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the whole-layout flag, kept apart from 0x1 (repeat) and 0x2 (path).
                // Plain assignment here, rather than OR, replaces any bits set earlier.
                mDirtyFlags = 0x4L;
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
        // Returns false for every id, so repeat and path cannot be set through this generic entry
        // point; only the typed setters assign them.
        variableSet = false;
            return variableSet;
    }

    @Override
    public void setRepeat(@Nullable Boolean Repeat) {
        this.mRepeat = Repeat;
        synchronized(this) {
            // If setRepeat and then setPath run before a frame, the flags become 0x1 | 0x2 = 0x3,
            // and a single executeBindings clears both.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setPath(@Nullable String Path) {
        this.mPath = Path;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
