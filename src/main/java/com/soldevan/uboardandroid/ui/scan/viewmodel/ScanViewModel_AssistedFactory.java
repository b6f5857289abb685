/*
 * Builds a ScanViewModel from a SavedStateHandle passed in at creation time, plus an
 * HttpRepository taken from the stored provider.
 */
package com.soldevan.uboardandroid.ui.scan.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class ScanViewModel_AssistedFactory implements ViewModelAssistedFactory<ScanViewModel> {
   private final javax.inject.Provider<HttpRepository> repositoryProvider;

   ScanViewModel_AssistedFactory(javax.inject.Provider<HttpRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   @Override
   @NonNull
   public ScanViewModel create(SavedStateHandle handle) {
      // The provider is asked again for each model. Whether successive models share one repository
      // depends on how that provider's binding is scoped.
      return new ScanViewModel(this.repositoryProvider.get(), handle);
   }
}
