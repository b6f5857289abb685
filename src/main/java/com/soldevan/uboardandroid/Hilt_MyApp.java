package com.soldevan.uboardandroid;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of MyApp, in place of the one Hilt's processor would write. It holds the application
 * component, built once from AppComponentImpl on first use, and injects MyApp before MyApp's own
 * onCreate code runs.
 */
public abstract class Hilt_MyApp extends Application implements GeneratedComponentManager<Object> {
    private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return AppComponentImpl.builder().contextModule(new ApplicationContextModule(Hilt_MyApp.this)).build();
        }
    });

    protected final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        ((ApplicationC) generatedComponent()).injectApp(UnsafeCasts.<MyApp>unsafeCast(this));
        super.onCreate();
    }
}
