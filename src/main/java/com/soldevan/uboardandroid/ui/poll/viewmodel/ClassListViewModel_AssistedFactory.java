/*
 * Builds ClassListViewModel instances by pairing a NettyCommandSender taken from the held Provider
 * with the SavedStateHandle that the caller passes in.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class ClassListViewModel_AssistedFactory implements ViewModelAssistedFactory<ClassListViewModel> {
    private final Provider<NettyCommandSender> provider;

    ClassListViewModel_AssistedFactory(Provider<NettyCommandSender> provider) {
        this.provider = provider;
    }

    @Override
    @NonNull
    public ClassListViewModel create(SavedStateHandle handle) {
        // get() runs on every create call, so whether view models share one sender depends on how
        // the Provider is bound.
        return new ClassListViewModel(provider.get(), handle);
    }
}
