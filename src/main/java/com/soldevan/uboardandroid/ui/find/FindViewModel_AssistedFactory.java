/*
 * Makes FindViewModel instances: create takes the SavedStateHandle supplied by the caller and an
 * HttpRepository fetched from the provider at that moment.
 */
package com.soldevan.uboardandroid.ui.find;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FindViewModel_AssistedFactory implements ViewModelAssistedFactory<FindViewModel> {
  private final javax.inject.Provider<HttpRepository> dependencyProvider;

  FindViewModel_AssistedFactory(javax.inject.Provider<HttpRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @NonNull
  @Override
  public FindViewModel create(SavedStateHandle handle) {
    // A fresh get on each call; the factory itself holds only the provider.
    return new FindViewModel(dependencyProvider.get(), handle);
  }
}
