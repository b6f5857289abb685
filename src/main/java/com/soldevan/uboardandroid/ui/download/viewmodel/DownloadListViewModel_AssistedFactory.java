/*
 * Builds DownloadListViewModel instances for Hilt, pairing a repository taken from the provider
 * with the SavedStateHandle given on each call.
 */
package com.soldevan.uboardandroid.ui.download.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class DownloadListViewModel_AssistedFactory implements ViewModelAssistedFactory<DownloadListViewModel> {
    private final javax.inject.Provider<HttpRepository> repositoryProvider;

    DownloadListViewModel_AssistedFactory(javax.inject.Provider<HttpRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    @NonNull
    public DownloadListViewModel create(SavedStateHandle handle) {
        // get() runs on every create, so each view model receives whatever the provider yields at
        // that moment; the handle is passed through unchanged.
        return new DownloadListViewModel((HttpRepository)this.repositoryProvider.get(), handle);
    }
}
