/*
 * Assisted factory for SearchViewModel: it holds an HttpRepository provider, and each create call
 * pairs a repository from it with the caller's SavedStateHandle.
 */
package com.soldevan.uboardandroid.ui.search.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class SearchViewModel_AssistedFactory implements ViewModelAssistedFactory<SearchViewModel> {
  private final Provider<HttpRepository> connectionProvider;

  SearchViewModel_AssistedFactory(Provider<HttpRepository> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  @NonNull
  @Override
  public SearchViewModel create(SavedStateHandle handle) {
    // The provider is asked again on each create, so whether view models share a repository
    // depends on that provider's binding.
    return new SearchViewModel(connectionProvider.get(), handle);
  }
}
