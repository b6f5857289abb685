/*
 * Base class for TimerFragment that injects the fragment with Hilt on attach and exposes its Hilt
 * component. injectIfNeeded builds a wrapped context from the host context on the first attach and
 * then calls inject. inject takes the component from a FragmentComponentManager that is created
 * lazily under a lock. After that, getContext and onGetLayoutInflater both hand out the wrapped
 * context. getDefaultViewModelProviderFactory prefers Hilt's fragment factory.
 */
package com.soldevan.uboardandroid.ui.timer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.base.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_TimerFragment<VB extends ViewDataBinding> extends BaseFragment<VB> 
        implements GeneratedComponentManager<Object> {

    /**
     * Stays null until the first attach. Being non-null means injection has happened, and
     * getContext returns null until then.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that the unlocked read in componentManager never sees a partly constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // Reached from both onAttach overloads, but only the first call finds this null, so inject
        // runs once per instance.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            inject();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // If Hilt supplies no factory, the superclass default factory is used instead.
        ViewModelProvider.Factory delegate = DefaultViewModelFactories.getFragmentFactory(this);
        if (delegate == null) {
            delegate = super.getDefaultViewModelProviderFactory();
        }
        return delegate;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // Inflated views get a context wrapped with this fragment, which gives them access to the
        // fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Get the ComponentManager which manages the generated component.
     *
     * @return The ComponentManager which manages the generated component.
     */
    protected final FragmentComponentManager componentManager() {
        // The second check inside the lock stops two racing threads from both calling
        // createComponentManager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager. Override to provide a different component manager.
     *
     * @return The ComponentManager used to create the generated component.
     * @see FragmentComponentManager
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Called once during the injection during <code>onAttach()</code>. Override with generated
     * implementation to inject.
     */
    protected void inject() {
        TimerFragmentInjector injector = ((TimerFragmentInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        // Throws ClassCastException unless this instance really is a TimerFragment.
        injector.inject(((TimerFragment) this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes on the first attach. Later attaches must come from the same activity the wrapped
        // context was built on, or the state check fails.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be" +
                        " retained."
        );
        injectIfNeeded();
    }
}
