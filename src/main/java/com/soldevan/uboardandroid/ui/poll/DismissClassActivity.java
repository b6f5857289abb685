/*
 * Shows a screen with a dismiss button that asks for confirmation before calling dismissClass on
 * the view model and closing. The confirm dialog is built on the first tap and kept in
 * confirmDialog, so later taps reuse the same dialog. handle watches ResponseClassStatusAction
 * messages and opens ClassListActivity when isAttendClass is false.
 */
package com.soldevan.uboardandroid.ui.poll;

import android.app.Dialog;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStatusAction;
import com.soldevan.uboardandroid.databinding.ActivityDismissClassBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.ui.poll.viewmodel.DismissClassViewModel;
import com.soldevan.uboardandroid.utils.ResourceUtils;
import com.soldevan.uboardandroid.widget.DialogFactory;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

@RuntimeTypeMarker
public final class DismissClassActivity extends Hilt_DismissClassActivity<ActivityDismissClassBinding> {
    /**
     * Resolved lazily from this activity's ViewModelStore on first use, with the factory from
     * getDefaultViewModelProviderFactory.
     */
    private final Lazy<DismissClassViewModel> viewModel$delegate;
    /**
     * Null until the first dismiss_btn tap, then reused for every later tap.
     */
    private Dialog confirmDialog;

    public DismissClassActivity() {
        Function0<ViewModelProvider.Factory> factoryProducer = this::getDefaultViewModelProviderFactory;
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(DismissClassViewModel.class), this::getViewModelStore, factoryProducer);
    }

    /**
     * Static bridge so the anonymous dialog callback can reach the private getViewModel.
     */
    public static final DismissClassViewModel access$getViewModel$p(DismissClassActivity dismissClassActivity) {
        return dismissClassActivity.getViewModel();
    }

    private final DismissClassViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    @Override
    public void initData() {
        getBinding().setClickListener(this);
        // Uses the same title resource as ClassListActivity.
        setTitleRes(R.string.poll_select_class);
        setStatusBarColor(R.color.color_white);
        setBackArrowStyle();
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initView() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dismiss_class;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dismiss_btn) {
            if (this.confirmDialog == null) {
                this.confirmDialog = DialogFactory.INSTANCE.createConfirmDialog(this, ResourceUtils.ColorResUtils.getString(R.string.poll_confirm_dismiss_class), new Function2<Dialog, Boolean, Unit>() {
                    @Override
                    public Unit invoke(Dialog dialog, Boolean confirmed) {
                        onResult(dialog, confirmed);
                        return Unit.INSTANCE;
                    }

                    public final void onResult(Dialog dialog, boolean confirmed) {
                        // On confirm the view model is told to dismiss and the activity finishes;
                        // on cancel only the dialog closes.
                        if (confirmed) {
                            DismissClassActivity.access$getViewModel$p(DismissClassActivity.this).dismissClass();
                            DismissClassActivity.this.finish();
                        }
                        // Runs on both outcomes, so the dialog does not stay shown after a choice.
                        dialog.dismiss();
                    }
                });
            }
            Dialog dialog = this.confirmDialog;
            // Shown only if the factory returned a dialog.
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public void handle(BaseNettyAction baseNettyAction) {
        if ((baseNettyAction instanceof ResponseClassStatusAction) && !((ResponseClassStatusAction) baseNettyAction).isAttendClass) {
            // Only a status with isAttendClass false triggers navigation; true and other action
            // types are ignored.
            BaseUtilsKt.navigateTo(this, ClassListActivity.class, null);
        }
    }
}
