/*
 * Creates ErrorCorrectionViewModel instances, each built from a repository fetched from the stored
 * provider at creation time.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class ErrorCorrectionViewModel_AssistedFactory implements ViewModelAssistedFactory<ErrorCorrectionViewModel> {
  private final Provider<HttpRepository> provider;

  ErrorCorrectionViewModel_AssistedFactory(Provider<HttpRepository> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public ErrorCorrectionViewModel create(SavedStateHandle handle) {
    // The repository provider is asked again on every create call, so reuse of one repository
    // depends on how that provider is scoped.
    return new ErrorCorrectionViewModel(provider.get());
  }
}
