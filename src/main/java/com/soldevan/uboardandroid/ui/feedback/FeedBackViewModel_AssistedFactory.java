/*
 * Creates FeedBackViewModel instances for Hilt, combining a repository from the provider with the
 * SavedStateHandle passed to create.
 */
package com.soldevan.uboardandroid.ui.feedback;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FeedBackViewModel_AssistedFactory implements ViewModelAssistedFactory<FeedBackViewModel> {
    private final javax.inject.Provider<HttpRepository> repositoryProvider;

    FeedBackViewModel_AssistedFactory(javax.inject.Provider<HttpRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    @NonNull
    public FeedBackViewModel create(SavedStateHandle handle) {
        // The provider is queried on every create call, and the handle is forwarded unchanged to
        // the constructor's null checks.
        return new FeedBackViewModel((HttpRepository)this.repositoryProvider.get(), handle);
    }
}
