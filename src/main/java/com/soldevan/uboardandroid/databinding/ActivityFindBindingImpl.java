/*
 * Binds a search screen layout to a FindViewModel and a BaseClickListener. It finds the views
 * once, attaches fixed click listeners, and keeps two text views and two marker views in step with
 * the view model's showHot flag. Setters and observable changes set bits in mDirtyFlags under the
 * object lock and ask for a rebind; executeBindings later takes and clears those bits and updates
 * only what they cover. Clicks on the nine wired views come back through onItemClick and are
 * forwarded to the listener read at click time, so replacing the listener needs no view update.
 * The showHot field is watched as local field 0, so setting it marks bit 0x1 and leads to the same
 * update path.
 */
package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.base.BaseClickListener;
import com.soldevan.uboardandroid.base.ImageBindingAdaptersKt;
import com.soldevan.uboardandroid.callback.ClickListener;
import com.soldevan.uboardandroid.ui.find.FindViewModel;

public class ActivityFindBindingImpl extends ActivityFindBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that the layout marks only by id go to slots 12 to 19 of the bindings array; slots
        // 0 to 11 are filled from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutSearch, 12);
        sViewsWithIds.put(R.id.etSearch, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.rv_courseware, 15);
        sViewsWithIds.put(R.id.layoutFilter, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.tv_clear, 18);
        sViewsWithIds.put(R.id.rv_history, 19);
    }
    // views
    @NonNull
    private final View hotVisibleView;
    @NonNull
    private final View hotHiddenView;
    // click listeners
    @Nullable
    private final View.OnClickListener textEmptyClickListener;
    @Nullable
    private final View.OnClickListener textSearchClickListener;
    @Nullable
    private final View.OnClickListener ivBackClickListener;
    @Nullable
    private final View.OnClickListener textSearchCancelClickListener;
    @Nullable
    private final View.OnClickListener ivClearClickListener;
    @Nullable
    private final View.OnClickListener textHistoryClickListener;
    @Nullable
    private final View.OnClickListener textPopularClickListener;
    @Nullable
    private final View.OnClickListener ivMenuClickListener;
    @Nullable
    private final View.OnClickListener ivFilterClickListener;

    public ActivityFindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the size of the bindings array, one slot for each index 0 to 19 read by the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observable, viewModel.showHot, can be registered,
        // under local field id 0. Each slot is cast to the type its superclass parameter expects,
        // so a layout change that moves a view to another index or type fails here with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (TextView) bindings[11]
            , (DrawerLayout) bindings[0]
            , (EditText) bindings[13]
            , (ConstraintLayout) bindings[16]
            , (LinearLayout) bindings[12]
            , (View) bindings[14]
            , (RecyclerView) bindings[15]
            , (RecyclerView) bindings[19]
            , (TextView) bindings[18]
            , (TextView) bindings[17]
            );
        // Clearing the lookup tags on the bound views leaves the tags free once the binding holds
        // direct references.
        this.imageBack.setTag(null);
        this.imageClear.setTag(null);
        this.imageFilter.setTag(null);
        this.imageMenu.setTag(null);
        this.textEmpty.setTag(null);
        this.textCount.setTag(null);
        this.textEmpty.setTag(null);
        this.textSort.setTag(null);
        this.textHint.setTag(null);
        this.textHeader.setTag(null);
        // Slots 6 and 8 hold the two views whose visibility follows showHot; they are kept in this
        // class rather than passed to the superclass.
        this.hotVisibleView = (View) bindings[6];
        this.hotVisibleView.setTag(null);
        this.hotHiddenView = (View) bindings[8];
        this.hotHiddenView.setTag(null);
        // Attaches this binding to the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        textEmptyClickListener = new ClickListener(this, 5);
        // Each listener is built with this binding as callback and a distinct id from 1 to 9,
        // which the switch in onItemClick matches.
        textSearchClickListener = new ClickListener(this, 3);
        ivBackClickListener = new ClickListener(this, 1);
        textSearchCancelClickListener = new ClickListener(this, 9);
        ivClearClickListener = new ClickListener(this, 7);
        textHistoryClickListener = new ClickListener(this, 6);
        textPopularClickListener = new ClickListener(this, 8);
        ivMenuClickListener = new ClickListener(this, 4);
        ivFilterClickListener = new ClickListener(this, 2);
        // Starts with the full-refresh bit, so the first executeBindings attaches the click
        // listeners and sets the showHot-driven state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 replaces any pending bits; this loses nothing because 0x8 is covered
                // by both masks in executeBindings, so the next pass redoes every update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Any set bit counts as pending, including 0x2 from setListener, even though that bit alone
     * changes no view.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unknown ids return false and leave the binding untouched, so the caller can tell the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 8: listener variable
            if (8 == variableId) {
                setListener((BaseClickListener) variable);
            }
            // 12: viewModel variable
            else if (12 == variableId) {
                setViewModel((FindViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks bit 0x2, which neither mask in executeBindings includes (0x2 & 0xd and 0x2 & 0x8 are
     * both 0). The rebind changes no view, and the new listener takes effect because onItemClick
     * reads the field on each click.
     */
    @Override
    public void setListener(@Nullable BaseClickListener Listener) {
        this.listener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Bit 0x4 falls inside mask 0xd, so the next pass reads showHot from the new view model and
     * moves the field-0 registration from the old field to the new one.
     */
    @Override
    public void setViewModel(@Nullable FindViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Called when a registered observable changes. Only local field 0, the showHot field, exists,
     * so every other id returns false and triggers no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHot((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowHot(ObservableField<Boolean> ViewModelShowHot, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set reports. Returning true
        // after marking bit 0x1 makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a setter called during this pass
            // sets fresh bits and queues its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showHot = false;
        boolean notShowHot = false;
        ObservableField<Boolean> viewModelShowHot = null;
        FindViewModel viewModel = this.viewModel;

        // Mask 0xd covers bits 0x1 (showHot changed), 0x4 (view model replaced) and 0x8 (full
        // refresh), each of which can change showHot; a listener-only change (0x2) skips this.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.showHot
                    viewModelShowHot = viewModel.getShowHot();
                }
                // Registering the current field here, or unregistering when it is null, keeps the
                // observer on whatever showHot field the current view model returns, so later set
                // calls reach onFieldChange.
                updateRegistration(0, viewModelShowHot);


                // A null view model or null field leaves showHot false, and safeUnbox turns a null
                // Boolean into false. Example: with no view model, showHot is false and notShowHot
                // true, so textCount gets the selected and bold state and hotHiddenView gets
                // visible true.
                if (viewModelShowHot != null) {
                    // read viewModel.showHot.get()
                    showHot = ViewDataBinding.safeUnbox(viewModelShowHot.get());
                }
            // read !viewModel.showHot.get()
            notShowHot = ViewDataBinding.safeUnbox(!showHot);
        }
        // The click listeners are final, so they are attached only on a full refresh, which the
        // constructor's invalidateAll guarantees for the first pass. Source ids by view: imageBack
        // 1, imageFilter 2, textSort 3, imageMenu 4, textEmpty 5, textCount 6, imageClear 7,
        // textHeader 8, textHint 9.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageBack.setOnClickListener(ivBackClickListener);
            this.imageClear.setOnClickListener(ivClearClickListener);
            this.imageFilter.setOnClickListener(ivFilterClickListener);
            this.imageMenu.setOnClickListener(ivMenuClickListener);
            this.textEmpty.setOnClickListener(textEmptyClickListener);
            this.textCount.setOnClickListener(textHistoryClickListener);
            this.textHeader.setOnClickListener(textPopularClickListener);
            this.textSort.setOnClickListener(textSearchClickListener);
            this.textHint.setOnClickListener(textSearchCancelClickListener);
        }
        // The pairs get opposite values: textEmpty and hotVisibleView take showHot, while
        // textCount and hotHiddenView take its negation.
        if ((dirtyFlags & 0xdL) != 0) {
            ImageBindingAdaptersKt.setSelected(this.textEmpty, showHot);
            ImageBindingAdaptersKt.setBold(this.textEmpty, showHot);
            ImageBindingAdaptersKt.setSelected(this.textCount, notShowHot);
            ImageBindingAdaptersKt.setBold(this.textCount, notShowHot);
            ImageBindingAdaptersKt.setVisible(this.hotVisibleView, showHot);
            ImageBindingAdaptersKt.setVisible(this.hotHiddenView, notShowHot);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId , View view) {
        // localize variables for thread safety
        // listener
        BaseClickListener listener = this.listener;
        // listener != null
        boolean hasListener = false;
        // listener != null
        boolean listenerNotNull = false;
        // The listener is read once, so the null test and the call in each case below see the same
        // reference even if setListener runs meanwhile.
        listenerNotNull = (listener) != (null);




        // Every case does the same null-checked forward of the clicked view. A sourceId outside 1
        // to 9 matches no case and is ignored.
        switch(sourceId) {
            case 5: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 3: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 1: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 9: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 7: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 6: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 8: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 4: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
            case 2: {
                // listener != null
                hasListener = listenerNotNull;
                if (hasListener) {


                    // listener.onClick(view)
                    listener.onClick(view);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHot
        flag 1 (0x2L): listener
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
