package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soldevan.uboardandroid.base.BaseClickListener;

/**
 * 검색 필터 액티비티 DataBinding 구현 클래스
 * 뒤로 가기, 취소, 완료 버튼 클릭 이벤트를 클릭 리스너로 전달
 *
 * DataBinding implementation for the search filter activity.
 * Forwards back, cancel, and done button click events to the bound click listener.
 */
public class ActivityFilterBindingImpl extends ActivityFilterBinding implements com.soldevan.uboardandroid.callback.ClickListener.ClickCallback {

    /** ViewDataBinding include layout 맵 (사용 안함) / ViewDataBinding include layout map (unused) */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    /** View ID → 인덱스 매핑 테이블 / View ID to index mapping table */
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex;
    static {
        includedLayouts = null;
        viewIdToIndex = new android.util.SparseIntArray();
        // Indices must stay below 7, the array size passed to mapBindings. Slots 0 to 3 are not
        // listed here, but the constructor reads them as the root layout and the three clickable
        // views.
        viewIdToIndex.put(R.id.tv_title, 4);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.text_reset, 5);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.layout_toolbar, 6);
    }

    // callback impls - 클릭 콜백 구현체 / click callback implementations
    private final android.view.View.OnClickListener mCallback2; // textCancel 클릭 / cancel clicked
    private final android.view.View.OnClickListener mCallback3; // textDone 클릭 / done clicked
    private final android.view.View.OnClickListener mCallback1; // imageBack 클릭 / back clicked
    // dirty flag
    private  long mDirtyFlags = -1l;
    /* flag mapping
        flag 0 (0x1l): listener
        flag 2 (0x4l): all bindings
    flag mapping end*/

    // ─────────────────────────────────────────────
    // 생성자 및 바인딩 라이프사이클 / Constructor & binding lifecycle
    // ─────────────────────────────────────────────

    /** 생성자 - 루트 뷰에서 ViewObject 매핑 배열 연동 / constructor - links bindings from root view */
    public ActivityFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, one more than the largest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    /** 내부 생성자 - 클릭 리스너 생성 및 dirty 갱신 / internal constructor - creates click listeners and fires invalidate */
    private ActivityFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view in that slot. Otherwise construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]    // 뒤로 가기 버튼 / back button
            , (android.widget.TextView) bindings[2]                        // 취소 텍스트 / cancel text
            , (android.widget.TextView) bindings[3]                        // 완료 텍스트 / done text
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0] // 루트 레이아웃 / root layout
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]       // 필터 옵션 목록 / filter options list
            , (android.widget.TextView) bindings[5]                        // 초기화 버튼 / reset button
            , (android.widget.TextView) bindings[4]                        // 적용 버튼 / apply button
            );
        // Tags are cleared before setRootTag. layoutToolbar holds slot 0, so clearing it
        // afterwards would erase the binding stored on the root.
        this.imageBack.setTag(null);
        this.textCancel.setTag(null);
        this.textDone.setTag(null);
        this.layoutToolbar.setTag(null);
        setRootTag(root);
        // listeners - 각 버튼별 클릭 리스너 등록 / register click listeners for each button
        mCallback2 = new com.soldevan.uboardandroid.callback.ClickListener(this, 2);
        mCallback3 = new com.soldevan.uboardandroid.callback.ClickListener(this, 3);
        mCallback1 = new com.soldevan.uboardandroid.callback.ClickListener(this, 1);
        // Needs the callbacks above to exist, because the 0x4 flag it sets makes executeBindings
        // attach them.
        invalidateAll();
    }

    // ─────────────────────────────────────────────
    // 클릭 콜백 핸들러 / Click callback handler
    // ─────────────────────────────────────────────

    /** 항목 클릭 콜백 - 뒤로 가기(1), 취소(2), 완료(3) 구분 / item click callback - dispatches back(1), cancel(2), done(3) */
    @Override
    public final void onItemClick(int view, View v) {
        // The field is copied once per click, so the null test and the call see the same listener.
        // With none set, the click is dropped.
        switch (view) {
        case 1: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            listenerJavaLangObjectNull = (((listener) != (null)));
            if (listenerJavaLangObjectNull) {
                listener.onClick(v); // 뒤로 가기 클릭 처리 / handle back click
            }
            break;
        }
        case 2: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            listenerJavaLangObjectNull = (((listener) != (null)));
            if (listenerJavaLangObjectNull) {
                listener.onClick(v); // 취소 클릭 처리 / handle cancel click
            }
            break;
        }
        case 3: {
            // localize variables for thread safety
            // listener
            BaseClickListener listener = this.listener;
            // listener != null
            boolean listenerJavaLangObjectNull = false;
            listenerJavaLangObjectNull = (((listener) != (null)));
            if (listenerJavaLangObjectNull) {
                listener.onClick(v); // 완료 클릭 처리 / handle done click
            }
            break;
        }
        }
    }
    @Override
    public void setListener(@Nullable BaseClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Flag 0x1 does not re-attach click handlers, which wait for 0x4. A new listener still
            // takes effect, because each callback reads this.listener when it fires.
            mDirtyFlags |= 0x1L;
        }
        // Property id 8 is the same id that setVariable routes to setListener.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /** 이 레이아웃은 viewModel 을 바인딩에 사용하지 않음 / the view model is not used by this layout's bindings */
    public void setViewModel(@Nullable com.soldevan.uboardandroid.ui.find.FindViewModel viewModel) {
    }

    /** executeBindings - 바인딩 표현식 실행 및 변수 업데이트 / execute binding expressions and update variables */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and reset under the lock, so a flag set while bindings run is
            // kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 전체 바인딩 시 클릭 리스너 등록 / set click handlers on a full rebind
        if ((dirtyFlags & 0x4L) != 0) {
            // 0x4 is set only by invalidateAll and the initial -1, so these handlers are attached
            // on the first rebind and again after each invalidateAll.
            this.imageBack.setOnClickListener(mCallback1);
            this.textCancel.setOnClickListener(mCallback2);
            this.textDone.setOnClickListener(mCallback3);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags start at -1, so a new binding reports pending work until executeBindings
            // first runs.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    /** dirty 플래그 강제 invalidate / force invalidate dirty flag */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This replaces the flags rather than ORing them, so a pending 0x1 is dropped.
            // executeBindings does nothing for 0x1 alone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /** 필드 변경 수신 콜백 - 현재 옵저버블 필드 없으므로 false / field change callback - returns false (no observable fields) */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** 변수 설정 콜백 - listener 또는 viewModel 변수 설정 / set variable callback - sets listener or viewModel */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Starts true so both matched ids report success. setViewModel stores nothing, so id 12 is
        // accepted but has no effect.
        boolean variableSet = true;
        if (8 == variableId) {
            setListener((BaseClickListener) variable);
        }
        else if (12 == variableId) {
            setViewModel((com.soldevan.uboardandroid.ui.find.FindViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
