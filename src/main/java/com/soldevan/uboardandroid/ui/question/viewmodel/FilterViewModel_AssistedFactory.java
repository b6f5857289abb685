/*
 * Builds FilterViewModel instances on request, combining a repository taken from the stored
 * provider with the SavedStateHandle given to create.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class FilterViewModel_AssistedFactory implements ViewModelAssistedFactory<FilterViewModel> {
  private final Provider<HttpRepository> provider;

  FilterViewModel_AssistedFactory(Provider<HttpRepository> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public FilterViewModel create(SavedStateHandle handle) {
    // The provider is queried on every create, so sharing one repository across view models
    // depends on that provider's scope.
    return new FilterViewModel(provider.get(), handle);
  }
}
