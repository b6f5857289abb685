/*
 * Builds a MyViewModel for Hilt's view-model factory. Create pairs the SavedStateHandle from the
 * caller with an HttpRepository drawn from the provider at that moment.
 */
package com.soldevan.uboardandroid.ui.main.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class MyViewModel_AssistedFactory implements ViewModelAssistedFactory<MyViewModel> {
  private final Provider<HttpRepository> repositoryProvider;

  MyViewModel_AssistedFactory(Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public MyViewModel create(SavedStateHandle handle) {
    // The repository is fetched on each create call rather than at construction, so the provider's
    // binding decides whether view models share it.
    return new MyViewModel(repositoryProvider.get(), handle);
  }
}
