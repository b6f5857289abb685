/*
 * Lists the classes carried by incoming ResponseClassListAction messages and lets the user pick
 * one. initData builds an empty ClassListAdapter, attaches it to the RecyclerView, may show a
 * toast, and calls leaveClass on the view model. handle then fills the adapter on the main thread.
 * Tapping a row passes that row's item to selectClass and closes the screen, and a
 * ResponseClassStatusAction with isAttendClass set also closes it. initListener reads
 * classAdapter, so initData must run before it.
 */
package com.soldevan.uboardandroid.ui.poll;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.adapter.ClassListAdapter;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassListAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStatusAction;
import com.soldevan.uboardandroid.databinding.ActivityClassListBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.ui.poll.viewmodel.ClassListViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

@RuntimeTypeMarker
public final class ClassListActivity extends Hilt_ClassListActivity<ActivityClassListBinding> {
    /**
     * Resolved on the first getValue from this activity's ViewModelStore, using the factory from
     * getDefaultViewModelProviderFactory, so every call gets the same ClassListViewModel.
     */
    private final Lazy<ClassListViewModel> viewModel$delegate;
    private boolean shouldShowToast;
    public ClassListAdapter classAdapter;

    public ClassListActivity() {
        Function0<ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ClassListViewModel.class), this::getViewModelStore, factoryProducer);
        this.shouldShowToast = true;
    }

    /**
     * Static bridge that lets the anonymous click listener reach the private getViewModel.
     */
    public static final ClassListViewModel access$getViewModel$p(ClassListActivity classListActivity) {
        return classListActivity.getViewModel();
    }

    private final ClassListViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
        // classAdapter is null until initData assigns it, so calling this first throws
        // NullPointerException.
        BaseQuickAdapter baseQuickAdapter = this.classAdapter;
        baseQuickAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's data as it stands when the row is tapped.
                ClassListActivity.access$getViewModel$p(ClassListActivity.this).selectClass(ClassListActivity.this.getClassAdapter().getData().get(position));
                ClassListActivity.this.finish();
            }
        });
    }

    @Override
    public void initData() {
        setTitleRes(R.string.poll_select_class);
        getBinding().setHandler(this);
        setStatusBarColor(R.color.color_white);
        setBackArrowStyle();
        // A missing showToast extra leaves the default true, so the toast shows unless a caller
        // passes false.
        this.shouldShowToast = getIntent().getBooleanExtra("showToast", true);
        // Starts with no data, and rows appear only once handle receives a class list.
        this.classAdapter = new ClassListAdapter(null);
        RecyclerView recyclerView = getBinding().recyclerView;
        ClassListAdapter classListAdapter = this.classAdapter;
        recyclerView.setAdapter(classListAdapter);
        if (this.shouldShowToast) {
            Toast.makeText(this, R.string.tips_refresh_class_list, Toast.LENGTH_SHORT).show();
        }
        getViewModel().leaveClass();
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_class_list;
    }

    public final ClassListAdapter getClassAdapter() {
        return this.classAdapter;
    }

    @Override
    public void onClick(View view) {
        // The toolbar's right button repeats the leaveClass call made in initData.
        if (view.getId() == R.id.toolbar_right) {
            getViewModel().leaveClass();
        }
    }

    @Override
    public void handle(BaseNettyAction baseNettyAction) {
        if (baseNettyAction instanceof ResponseClassListAction) {
            // The adapter must be changed on the main thread; runOnUiThread runs the update at
            // once if already there and posts it otherwise.
            runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    ClassListActivity.this.getClassAdapter().setList(((ResponseClassListAction) baseNettyAction).list);
                }
            });
        } else if ((baseNettyAction instanceof ResponseClassStatusAction) && ((ResponseClassStatusAction) baseNettyAction).isAttendClass) {
            finish();
        }
    }
}
