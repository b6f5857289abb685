/*
 * Gives typed access to the two views of the timer layout, a TabLayout and a ViewPager, and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Both
 * view fields are final and set once by the constructor, so a subclass must supply both views when
 * it is built.
 */
package com.soldevan.uboardandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldevan.uboardandroid.R;

public abstract class ActivityTimerBinding extends ViewDataBinding {
    @NonNull
    public final TabLayout tlTab;
    @NonNull
    public final ViewPager vpContent;

    protected ActivityTimerBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tlTab, ViewPager vpContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tlTab = tlTab;
        this.vpContent = vpContent;
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_timer, null, false);
    }

    @NonNull
    public static ActivityTimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new tree is added to root at once; with false, root only
        // supplies layout params and the caller adds the view later.
        return DataBindingUtil.inflate(inflater, R.layout.activity_timer, root, attachToRoot);
    }

    @NonNull
    public static ActivityTimerBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
