package com.soldevan.uboardandroid;

import androidx.fragment.app.Fragment;

/**
 * Builder of FragmentC, under Hilt's builder type that its managers call.
 */
public interface FragmentComponentBuilder extends dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    @Override
    FragmentComponentBuilder fragment(Fragment fragment);

    @Override
    FragmentC build();
}
