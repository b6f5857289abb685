/*
 * Static helper that wraps a Provider of HttpRepository in a FeedBackViewModel_AssistedFactory
 * without calling the provider.
 */
package com.soldevan.uboardandroid.ui.feedback;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FeedBackViewModelFactoryProvider {
    public FeedBackViewModelFactoryProvider(){

    }

    public static FeedBackViewModel_AssistedFactory provideFactory(javax.inject.Provider<HttpRepository> repositoryProvider) {
        return new FeedBackViewModel_AssistedFactory(repositoryProvider);
    }

}
