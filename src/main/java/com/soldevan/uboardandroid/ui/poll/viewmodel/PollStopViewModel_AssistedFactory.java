/*
 * Builds PollStopViewModel instances, joining a NettyCommandSender from the held Provider with the
 * caller's SavedStateHandle.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class PollStopViewModel_AssistedFactory implements ViewModelAssistedFactory<PollStopViewModel> {
    private final Provider<NettyCommandSender> provider;

    PollStopViewModel_AssistedFactory(Provider<NettyCommandSender> provider) {
        this.provider = provider;
    }

    @Override
    @NonNull
    public PollStopViewModel create(SavedStateHandle handle) {
        // The Provider is consulted on every create, so sender sharing across view models depends
        // on the Provider's binding.
        return new PollStopViewModel(provider.get(), handle);
    }
}
