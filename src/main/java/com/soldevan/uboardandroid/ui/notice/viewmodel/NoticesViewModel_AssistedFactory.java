/*
 * Creates NoticesViewModel instances on request. The constructor stores an HttpRepository
 * provider, and create pairs a repository taken from that provider with the SavedStateHandle
 * supplied by the caller.
 */
package com.soldevan.uboardandroid.ui.notice.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class NoticesViewModel_AssistedFactory implements ViewModelAssistedFactory<NoticesViewModel> {
  private final javax.inject.Provider<HttpRepository> repositoryProvider;

  NoticesViewModel_AssistedFactory(javax.inject.Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public NoticesViewModel create(SavedStateHandle handle) {
    // The provider is queried on each create call, not cached when the factory is built.
    return new NoticesViewModel(repositoryProvider.get(), handle);
  }
}
