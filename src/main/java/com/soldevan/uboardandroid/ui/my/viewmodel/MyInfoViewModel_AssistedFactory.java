/*
 * Builds MyInfoViewModel instances. The constructor keeps an HttpRepository provider, and each
 * create call takes a repository from that provider and passes it, together with the
 * SavedStateHandle it receives, to the view model constructor.
 */
package com.soldevan.uboardandroid.ui.my.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class MyInfoViewModel_AssistedFactory implements ViewModelAssistedFactory<MyInfoViewModel> {
  private final javax.inject.Provider<HttpRepository> repositoryProvider;

  MyInfoViewModel_AssistedFactory(javax.inject.Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public MyInfoViewModel create(SavedStateHandle handle) {
    // The provider is asked for a repository on each create call rather than once at construction.
    return new MyInfoViewModel(repositoryProvider.get(), handle);
  }
}
