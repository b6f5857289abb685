/*
 * Base fragment that inflates a data-binding layout, runs the init hooks and joins the app's event
 * services. onCreateView stores the binding and context and calls initView, initData, initListener
 * and initObserver in that order. It then registers with EventBus and with MyApp's Netty listeners
 * when the subclass carries the matching marker annotation. onDestroy undoes those registrations
 * and onDestroyView clears the cache.
 */
package com.soldevan.uboardandroid.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.listener.NettyActionListener;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.listener.TypeTargetMarker;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment<VB extends ViewDataBinding> extends Fragment implements BaseClickListener, NettyActionListener {

    /**
     * Only cleared here, when the view is destroyed; clearCache tolerates it being null.
     */
    private HashMap cache;

    protected VB binding;

    protected Context context;

    protected final VB getBinding() {
        return this.binding;
    }

    /**
     * The binding under the name the screens use (Kotlin mBinding, Java getMBinding()).
     */
    protected final VB getMBinding() {
        return this.binding;
    }

    /**
     * The context under the name the screens use (Kotlin mContext).
     */
    protected final Context getMContext() {
        return this.context;
    }

    protected final Context getAttachedContext() {
        return this.context;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent and attach set to false, because the fragment framework attaches
        // the returned root itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), null, false);
        this.binding = (VB) binding;
        // A fragment with no context at this point gets no hooks and no registrations; the method
        // throws NullPointerException instead of returning a view.
        Context context = getContext();
        if (context != null) {
            this.context = context;
            initView();
            initData();
            initListener();
            initObserver();
            // Registration happens on each view creation but unregistration only in onDestroy, so
            // the isRegistered check keeps a recreated view from registering the fragment twice.
            if (getClass().isAnnotationPresent(TypeTargetMarker.class) && !EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
            if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
                MyApp.Companion.getInstance().addNettyListener(this);
            }
            return this.binding.getRoot();
        }
        throw new NullPointerException();
    }

    @Override
    public void onDestroy() {
        if (getClass().isAnnotationPresent(TypeTargetMarker.class) && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (getClass().isAnnotationPresent(RuntimeTypeMarker.class)) {
            MyApp.Companion.getInstance().removeNettyListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(final View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    public void clearCache() {
        HashMap cache = this.cache;
        if (cache != null) {
            cache.clear();
        }
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initData();

    public abstract void initObserver();

    public void initListener() {
    }

    public void onReceiveEvent(final EventMessage msg) {
    }

    /**
     * Uses EventBus's default thread mode, so unlike BaseActivity the event is delivered on the
     * posting thread rather than on the main thread.
     */
    @Subscribe
    public final void onEvent(final EventMessage msg) {
        onReceiveEvent(msg);
    }

    /*默认实现NettyActionListener*/
    @Override
    public void handle(final BaseNettyAction action) {
    }

}
