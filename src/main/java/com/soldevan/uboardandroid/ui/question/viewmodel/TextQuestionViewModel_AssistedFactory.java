/*
 * Creates TextQuestionViewModel instances, each built from a repository fetched from the stored
 * provider and the SavedStateHandle passed to create.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class TextQuestionViewModel_AssistedFactory implements ViewModelAssistedFactory<TextQuestionViewModel> {
  private final Provider<HttpRepository> provider;

  TextQuestionViewModel_AssistedFactory(Provider<HttpRepository> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public TextQuestionViewModel create(SavedStateHandle handle) {
    // The repository provider is asked again on each create, so whether instances share a
    // repository depends on that provider's scope.
    return new TextQuestionViewModel(provider.get(), handle);
  }
}
