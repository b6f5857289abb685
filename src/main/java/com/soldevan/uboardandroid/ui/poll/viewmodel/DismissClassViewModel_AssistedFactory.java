/*
 * Creates DismissClassViewModel instances from a NettyCommandSender fetched through the held
 * Provider and the caller's SavedStateHandle.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class DismissClassViewModel_AssistedFactory implements ViewModelAssistedFactory<DismissClassViewModel> {
    private final Provider<NettyCommandSender> provider;

    DismissClassViewModel_AssistedFactory(Provider<NettyCommandSender> provider) {
        this.provider = provider;
    }

    @Override
    @NonNull
    public DismissClassViewModel create(SavedStateHandle handle) {
        // The Provider is asked again on each create, so sharing of the sender across view models
        // follows the Provider's binding.
        return new DismissClassViewModel(provider.get(), handle);
    }
}
