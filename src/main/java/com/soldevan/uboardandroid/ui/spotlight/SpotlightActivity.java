/*
 * Spotlight screen: initData sends the command that turns the spotlight on, onDestroy sends the
 * command that turns it off, and a close response from the connection finishes the activity. Both
 * commands go through SpotlightViewModel, which is fetched lazily from the activity's
 * ViewModelStore using the factory that the parent class overrides.
 */
package com.soldevan.uboardandroid.ui.spotlight;

import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.spotlight.ResponseSpotLightCloseAction;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

@RuntimeTypeMarker
public final class SpotlightActivity extends Hilt_SpotlightActivity {
    private final Lazy viewModelDelegate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_spotlight;
    }

    @Override
    public void initObserver() {
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        getViewModel().startSpotlight();
    }

    @Override
    public void initView() {
        setTitleRes(R.string.activity_screen);
        // Views are looked up by id and null-checked, so a layout without cl_root or topbar simply
        // skips that restyle.
        View root = findViewById(R.id.cl_root);
        if (root != null) {
            root.setBackgroundResource(R.mipmap.bg);
        }
        View topBar = findViewById(R.id.topbar);
        if (topBar != null) {
            topBar.setBackgroundResource(R.color.c_0E0E18);
        }
        setBackArrowStyle();
    }

    @Override
    protected void onDestroy() {
        // Runs on every destroy, including one caused by a configuration change, and before
        // super.onDestroy.
        getViewModel().stopSpotlight();
        super.onDestroy();
    }

    private SpotlightViewModel getViewModel() {
        return (SpotlightViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void handle(BaseNettyAction action) {
        // The test is isAssignableFrom on the action's own class, so it matches when that class is
        // ResponseSpotLightCloseAction or one of its supertypes; any other action is ignored.
        if (action.getClass().isAssignableFrom(ResponseSpotLightCloseAction.class)) {
            finish();
        }
    }

    public SpotlightActivity() {
        // The ViewModel is created on the first getValue() call, not here. The lambdas delay
        // getViewModelStore and the factory lookup until that call, when the activity is in use.
        this.viewModelDelegate = new ViewModelLazy<>(
                Reflection.getOrCreateKotlinClass(SpotlightViewModel.class),
                () -> getViewModelStore(),
                () -> getDefaultViewModelProviderFactory()
        );
    }
}
