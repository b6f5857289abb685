package com.soldevan.uboardandroid;

import dagger.hilt.android.components.ApplicationComponent;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Application component type that AppComponentImpl implements, in place of the one Hilt's
 * processor would write. Hilt_MyApp builds it; Hilt's retained-component manager reaches
 * retainedComponentBuilder through the application.
 */
public abstract class ApplicationC implements ApplicationComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleComponentBuilderEntryPoint {

    public abstract void injectApp(MyApp myApp);

    @Override
    public abstract ActivityRetainedComponentBuilder retainedComponentBuilder();
}
