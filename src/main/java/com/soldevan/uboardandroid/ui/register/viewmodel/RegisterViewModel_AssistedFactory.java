/*
 * Builds RegisterViewModel instances for the Hilt ViewModel machinery. Each create call pairs an
 * HttpRepository taken from the provider at that moment with the SavedStateHandle passed in.
 */
package com.soldevan.uboardandroid.ui.register.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory implements ViewModelAssistedFactory<RegisterViewModel> {
  private final Provider<HttpRepository> repositoryProvider;

  RegisterViewModel_AssistedFactory(Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public RegisterViewModel create(SavedStateHandle handle_) {
    // The repository is fetched per call rather than at construction, so building this factory
    // does not build a repository.
    return new RegisterViewModel(repositoryProvider.get(), handle_);
  }
}
