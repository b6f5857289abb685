/*
 * Creates FileFloderViewModel instances for Hilt's ViewModel support: each create call pulls an
 * HttpRepository from the stored provider and pairs it with the SavedStateHandle the caller passes
 * in.
 */
package com.soldevan.uboardandroid.ui.filemove.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FileFloderViewModel_AssistedFactory implements ViewModelAssistedFactory<FileFloderViewModel> {
  private final javax.inject.Provider<HttpRepository> dependencyProvider;

  FileFloderViewModel_AssistedFactory(javax.inject.Provider<HttpRepository> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  @NonNull
  @Override
  public FileFloderViewModel create(SavedStateHandle handle) {
    // The repository is fetched on every create call, not once when the factory is built.
    return new FileFloderViewModel(dependencyProvider.get(), handle);
  }
}
