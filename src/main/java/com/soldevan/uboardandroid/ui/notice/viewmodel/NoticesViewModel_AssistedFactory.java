package com.soldevan.uboardandroid.ui.notice.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

/**
 * Builds NoticesViewModel from the injected repository provider and the SavedStateHandle passed in
 * for each request.
 */
public final class NoticesViewModel_AssistedFactory implements ViewModelAssistedFactory<NoticesViewModel> {
  private final i.a.a<HttpRepository> repositoryProvider;

  NoticesViewModel_AssistedFactory(i.a.a<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public NoticesViewModel create(SavedStateHandle handle) {
    // The provider is asked for a repository on every create call, not once when the factory is
    // built.
    return new NoticesViewModel(repositoryProvider.get(), handle);
  }
}
