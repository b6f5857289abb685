/*
 * Builds PollChoiceViewModel instances, combining a NettyCommandSender pulled from the held
 * Provider with the SavedStateHandle given by the caller.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class PollChoiceViewModel_AssistedFactory implements ViewModelAssistedFactory<PollChoiceViewModel> {
    private final Provider<NettyCommandSender> provider;

    PollChoiceViewModel_AssistedFactory(Provider<NettyCommandSender> provider) {
        this.provider = provider;
    }

    @Override
    @NonNull
    public PollChoiceViewModel create(SavedStateHandle handle) {
        // Each create performs its own Provider lookup, so whether the sender is shared depends on
        // how the Provider is bound.
        return new PollChoiceViewModel(provider.get(), handle);
    }
}
