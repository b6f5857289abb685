/*
 * Builds SpotlightViewModel instances for the ViewModel factory, combining a NettyCommandSender
 * obtained from the provider with the SavedStateHandle passed to each creation.
 */
package com.soldevan.uboardandroid.ui.spotlight;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class SpotlightViewModel_AssistedFactory implements ViewModelAssistedFactory<SpotlightViewModel> {
    private final Provider<NettyCommandSender> connectionProvider;


    SpotlightViewModel_AssistedFactory(Provider<NettyCommandSender> connectionProvider) {
        this.connectionProvider = connectionProvider;
    }

    @NonNull
    @Override
    public SpotlightViewModel create(SavedStateHandle handle) {
        // connectionProvider.get() runs on every create, so whether two ViewModels share one
        // sender depends on how that binding is scoped.
        return new SpotlightViewModel(
                connectionProvider.get(),
                handle);
    }
}
