package com.soldevan.uboardandroid.ui.timer;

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

/**
 * Base class that wires dependency injection into TimerActivity. inject() casts this to
 * TimerActivity, so that must be the only subclass.
 */
public abstract class Hilt_TimerActivity<VB extends ViewDataBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager<Object> {
    private volatile ActivityComponentManager activityComponentManager;

    private final Object activityComponentLock = new Object();

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so anything the base onCreate triggers can
        // already use injected members.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        return activityComponent().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Uses the injection-aware factory when there is one, and otherwise falls back to the
        // platform default.
        ViewModelProvider.Factory delegate = DefaultViewModelFactories.getActivityFactory(this);
        if (delegate == null) {
            delegate = super.getDefaultViewModelProviderFactory();
        }
        return delegate;
    }

    /**
     * Get the ActivityComponentManager which manages the generated component.
     *
     * @return The ActivityComponentManager which manages the generated component.
     */
    protected final ActivityComponentManager activityComponent() {
        // Double-checked locking on a volatile field, so the manager is created only once even
        // under concurrent calls.
        if (activityComponentManager == null) {
            synchronized (activityComponentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponent();
                }
            }
        }
        return activityComponentManager;
    }

    /**
     * Creates a new component manager. Override to provide a different component manager.
     *
     * @return The ActivityComponentManager used to create the generated component.
     * @see ActivityComponentManager
     */
    protected ActivityComponentManager createComponent() {
        return new ActivityComponentManager(this);
    }

    /**
     * Called during <code>onCreate()</code> before calling
     * <code>super.onCreate</code>. Override with generated implementation to inject.
     */
    protected void inject() {
        // The cast relies on the component implementing TimerActivityInjector.
        TimerActivityInjector injector = ((TimerActivityInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        injector.inject(((TimerActivity) this));
    }
}
