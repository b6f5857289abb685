package com.soldevan.uboardandroid;

/**
 * Builder of ActivityRetainedC, under Hilt's builder type that its managers call.
 */
public interface ActivityRetainedComponentBuilder extends dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
    @Override
    ActivityRetainedC build();
}
