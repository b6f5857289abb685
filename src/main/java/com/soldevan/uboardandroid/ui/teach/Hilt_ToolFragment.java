/*
 * Base class for ToolFragment that injects its members on the first attach and routes its context
 * and layout inflation through a component-aware context wrapper. On attach, injectIfNeeded()
 * wraps the host context once and calls injectFragment(), which casts the lazily built fragment
 * component to ToolFragmentMembersInjector. Afterwards getContext() returns that wrapper, and
 * onGetLayoutInflater wraps the inflater's context so that inflated views can reach the fragment's
 * component. ViewModels default to Hilt's fragment factory.
 */
package com.soldevan.uboardandroid.ui.teach;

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

public abstract class Hilt_ToolFragment<VB extends ViewDataBinding> extends BaseFragment<VB> implements GeneratedComponentManager<Object> {
    /**
     * Created once under componentManagerLock; volatile so that the unlocked read in
     * componentManager() sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Null until the first attach. It serves both as the already-injected flag and as the value
     * getContext() returns, so getContext() gives null before attach.
     */
    private ContextWrapper componentContext;

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected final FragmentComponentManager componentManager() {
        // Double-checked creation, so that only one FragmentComponentManager ever exists per
        // fragment instance.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On a repeat attach, the activity behind the existing wrapper must be the newly attached
        // one; attaching to a different activity fails with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The guard in injectIfNeeded keeps injection to a single run even when both onAttach
        // overloads execute for the same attach.
        injectIfNeeded();
    }

    private void injectIfNeeded() {
        if (componentContext == null) {
            // super.getContext() is required here because this class's getContext() returns
            // componentContext, which is still null at this point.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            injectFragment();
        }
    }

    @Override
    public Context getContext() {
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to BaseFragment's factory when Hilt provides none.
        if (defaultFactory != null) {
            return defaultFactory;
        }
        return super.getDefaultViewModelProviderFactory();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wrapping the inflater's context lets views inflated by this fragment resolve the
        // fragment's component from their context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(baseInflater, this));
    }

    protected void injectFragment() {
        // The fragment component must implement ToolFragmentMembersInjector, or this cast throws
        // during onAttach.
        ToolFragmentMembersInjector injector = (ToolFragmentMembersInjector) generatedComponent();
        UnsafeCasts.unsafeCast(this);
        injector.injectToolFragment((ToolFragment) this);
    }
}
