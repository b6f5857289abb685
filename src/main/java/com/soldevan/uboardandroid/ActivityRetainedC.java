package com.soldevan.uboardandroid;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Retained component type that AppComponentImpl implements, in place of the one Hilt's processor
 * would write. Hilt's activity component manager gets activityComponentBuilder from it.
 */
public abstract class ActivityRetainedC implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint {

    @Override
    public abstract ActivityComponentBuilder activityComponentBuilder();
}
