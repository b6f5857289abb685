package com.soldevan.uboardandroid.ui.feedback;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FeedBackViewModelFactoryProvider implements i.a.a {
    public FeedBackViewModelFactoryProvider(){

    }

    /**
     * Returns a new factory on every call; the provider is stored as given.
     */
    public static FeedBackViewModel_AssistedFactory provideFactory(i.a.a<HttpRepository> repositoryProvider) {
        return new FeedBackViewModel_AssistedFactory(repositoryProvider);
    }

}
