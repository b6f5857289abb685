package com.soldevan.uboardandroid;

import android.app.Activity;

/**
 * Builder of ActivityC, under Hilt's builder type that its managers call.
 */
public interface ActivityComponentBuilder extends dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    @Override
    ActivityComponentBuilder activity(Activity activity);

    @Override
    ActivityC build();
}
