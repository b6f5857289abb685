package com.soldevan.uboardandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soldevan.uboardandroid.base.BaseClickListener;

/**
 * 검색 필터 액티비티(ActivityFilter) DataBinding 기반 자바 부모 클래스
 * 실제 구현은 ActivityFilterBindingImpl 에서 수행
 *
 * Java parent class for the ActivityFilter DataBinding.
 * Actual implementation is performed in ActivityFilterBindingImpl.
 */
public abstract class ActivityFilterBinding extends ViewDataBinding {

    /** 뒤로 가기 이미지 버튼 / back button image view */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imageBack;

    /** 취소 텍스트 버튼 / cancel text button */
    @NonNull
    public final TextView textCancel;

    /** 완료 텍스트 버튼 / done text button */
    @NonNull
    public final TextView textDone;

    /** 상단 툴바 레이아웃 / top toolbar layout */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutToolbar;

    /** 필터 옵션 RecyclerView / filter options RecyclerView */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /** 필터 초기화 텍스트 버튼 / reset filter text button */
    @NonNull
    public final TextView textReset;

    /** 필터 적용 텍스트 버튼 / apply filter text button */
    @NonNull
    public final TextView textApply;
    public final androidx.recyclerview.widget.RecyclerView rvFilter;

    /** 클릭 리스너 바인딩 프로퍼티 / click listener binding property */
    @Bindable
    protected BaseClickListener listener;

    /** 부모 생성자 - 모든 뷰 참조를 초기화 / parent constructor - initializes all view references */
    protected ActivityFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.AppCompatImageView imageBack
            , TextView textCancel
            , TextView textDone
            , androidx.constraintlayout.widget.ConstraintLayout layoutToolbar
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , TextView textReset
            , TextView textApply
    ) {
        // _localFieldCount is the number of observable fields the binding watches. The subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Argument order must match the casts in ActivityFilterBindingImpl. Four arguments are
        // TextViews, so a swapped pair still compiles but binds the wrong view. The listener field
        // is written only by the subclass setter and may be null.
        this.imageBack = imageBack;
        this.textCancel = textCancel;
        this.textDone = textDone;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
        this.textReset = textReset;
        this.textApply = textApply;
        this.rvFilter = recyclerView;
    }

    //--------
    //abstract
    //--------

    /** 리스너 설정 (구현 클래스에서 오버라이드) / set listener - overridden in implementation class */
    public abstract void setListener(@Nullable BaseClickListener listener);
}
