/*
 * Base class for TeachLandscapeActivity that creates the activity's injection component lazily and
 * injects the activity's members at the start of onCreate. componentManager() builds a single
 * ActivityComponentManager per instance. injectActivity() casts the resulting component to
 * TeachLandscapeCallback and calls onLandscapeActivity with this activity. ViewModels default to
 * Hilt's activity factory when one is available.
 */
package com.soldevan.uboardandroid.ui.teach;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TeachLandscapeActivity<VB extends ViewDataBinding> extends BaseActivity<VB> implements GeneratedComponentManager<Object> {
    /**
     * Assigned once under componentManagerLock; volatile so the unlocked read in
     * componentManager() never sees a half-built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final ActivityComponentManager componentManager() {
        // The first null test avoids locking on every call after creation; the second stops a
        // racing thread from replacing a manager that was just built.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getActivityFactory(this);
        // A null Hilt factory falls back to the one from BaseActivity.
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Members must be injected before super.onCreate so that code run from BaseActivity's
        // onCreate finds them set.
        injectActivity();
        super.onCreate(savedInstanceState);
    }

    protected void injectActivity() {
        // Requires the activity component to implement TeachLandscapeCallback; if it does not, the
        // cast fails during onCreate.
        TeachLandscapeCallback injector = (TeachLandscapeCallback) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.onLandscapeActivity((TeachLandscapeActivity) this);
    }
}
