/*
 * Lifecycle hooks bound by annotation: addListener runs on ON_CREATE and removeListener on
 * ON_DESTROY once registered.
 */
package com.soldevan.uboardandroid.listener;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class IObserver implements LifecycleObserver {
    @OnLifecycleEvent(value = Lifecycle.Event.ON_CREATE)
    public final void addListener() {
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    public final void removeListener() {
    }
}
