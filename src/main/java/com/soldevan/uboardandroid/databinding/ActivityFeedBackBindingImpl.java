package com.soldevan.uboardandroid.databinding;

import com.soldevan.uboardandroid.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 피드백 액티비티 뷰 바인딩 구현
 *
 * Feedback activity view binding implementation.
 */
public class ActivityFeedBackBindingImpl extends ActivityFeedBackBinding {

    /** ViewDataBinding include layout 맵 (사용 안함) / ViewDataBinding include layout map (unused) */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    /** View ID → 인덱스 매핑 테이블 / View ID to index mapping table */
    @Nullable
    private static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        // Each index is a slot in the array that mapBindings fills. Slot 0 holds the root layout,
        // so these indices start at 1 and must stay below the size of 5 passed in the constructor.
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.recycler, 1);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.image_back, 2);
        viewIdToIndex.put(R.id.tv_title, 3);
        viewIdToIndex.put(com.soldevan.uboardandroid.R.id.text_empty, 4);
    }

    /** 루트 ConstraintLayout 컨테이너 / root ConstraintLayout container */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = -1L;

    // ─────────────────────────────────────────────
    // 생성자 및 바인딩 라이프사이클 / Constructor & binding lifecycle
    // ─────────────────────────────────────────────

    /** 생성자 - 루트 뷰에서 ViewObject 매핑 배열 연동 / constructor - links bindings from root view */
    public ActivityFeedBackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the size of the bindings array. It must be one more than the largest index in
        // viewIdToIndex, which is 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));
    }

    /** executeBindings - 바인딩 변수 없음, dirty 플래그만 초기화 / no variables bound, only clears the dirty flag */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No variables are bound, so a rebind only clears the flags. After this,
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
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
            // Any non-zero value works here, because hasPendingBindings only tests the flags
            // against zero.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /** 필드 변경 수신 콜백 - 옵저버블 필드 없음 / field change callback - no observable fields */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** 변수 설정 콜백 - 항상 true 반환 / variable set callback - always returns true */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, so a caller cannot tell an unknown variable from an accepted
        // one.
        return true;
    }

    /** 내부 생성자 - 루트 레이아웃 및 자식 뷰 초기화 / internal constructor - initializes root and child views */
    private ActivityFeedBackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        // 루트 레이아웃 태그 초기화 / set root layout tag to null
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // This must run before setRootTag. The root layout is slot 0, so clearing its tag
        // afterwards would erase the binding that setRootTag stores.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // 초기 바인딩 요청 / request the initial binding
        invalidateAll();
    }
}
