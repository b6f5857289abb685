/*
 * Base class for CountdownFragment that runs Hilt field injection when the fragment attaches and
 * exposes the fragment's Hilt component. On attach, injectIfNeeded wraps the host context once and
 * calls inject. inject gets the component through the lazily built FragmentComponentManager and
 * passes this fragment to it. The wrapped context is then what getContext returns and what layout
 * inflation uses. ViewModels default to Hilt's fragment factory.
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

public abstract class Hilt_CountdownFragment<VB extends ViewDataBinding> extends BaseFragment<VB> 
        implements GeneratedComponentManager<Object> {
    /**
     * Null until the first attach. It also marks that injection has already run, and getContext
     * returns it, so getContext yields null before onAttach.
     */
    private ContextWrapper componentContext;

    /**
     * Volatile so that a thread seeing it non-null in componentManager also sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private void injectIfNeeded() {
        // Both onAttach overloads reach here, and this null check lets only the first call inject,
        // so fields are injected once per instance.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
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
        // Uses the Hilt factory when there is one, and falls back to the fragment's own default
        // factory when it is null.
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
        // Wraps the inflater's context together with this fragment so that views inflated for it
        // can reach the fragment's component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(super.onGetLayoutInflater(savedInstanceState), this));
    }

    /**
     * Get the ComponentManager which manages the generated component.
     *
     * @return The ComponentManager which manages the generated component.
     */
    protected final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager is set, and
        // the locked check stops two threads from each creating one.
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
        CountdownFragmentInjector injector = ((CountdownFragmentInjector) generatedComponent());
        UnsafeCasts.unsafeCast(this);
        // The cast throws ClassCastException if this instance is not a CountdownFragment.
        injector.inject(((CountdownFragment) this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails if an already injected fragment is attached to an activity other than the one its
        // wrapped context came from. A first attach always passes because componentContext is
        // still null.
        Preconditions.checkState(componentContext == null ||
                        FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be" +
                        " retained."
        );
        injectIfNeeded();
    }
}
