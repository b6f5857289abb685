/*
 * Provider whose get returns a new ScanViewModel_AssistedFactory on each call. Every factory wraps
 * the same HttpRepository provider, so a repository is resolved only when a ScanViewModel is
 * actually created.
 */
package com.soldevan.uboardandroid.ui.scan.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class ScanViewModelFactoryProvider implements javax.inject.Provider {
   private final javax.inject.Provider<HttpRepository> repositoryProvider;

   public ScanViewModelFactoryProvider(javax.inject.Provider<HttpRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static ScanViewModel_AssistedFactory newInstance(javax.inject.Provider<HttpRepository> repositoryProvider) {
      return new ScanViewModel_AssistedFactory(repositoryProvider);
   }

   @Override
   public ScanViewModel_AssistedFactory get() {
      // Delegates to newInstance, so the static path and the instance path build identical
      // factories.
      return newInstance(this.repositoryProvider);
   }
}
