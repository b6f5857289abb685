/*
 * Static helper that wraps a Provider of HttpRepository in a
 * DownloadListViewModel_AssistedFactory; the provider is passed on without being called, so no
 * repository is fetched here.
 */
package com.soldevan.uboardandroid.ui.download.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class DownloadListViewModelFactoryProvider {
    public DownloadListViewModelFactoryProvider(){

    }

    public static DownloadListViewModel_AssistedFactory provideFactory(javax.inject.Provider<HttpRepository> repositoryProvider) {
        return new DownloadListViewModel_AssistedFactory(repositoryProvider);
    }

}
