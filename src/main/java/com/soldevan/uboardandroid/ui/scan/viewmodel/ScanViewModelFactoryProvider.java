package com.soldevan.uboardandroid.ui.scan.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class ScanViewModelFactoryProvider implements i.a.a {
   private final i.a.a<HttpRepository> repositoryProvider;

   public ScanViewModelFactoryProvider(i.a.a<HttpRepository> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static ScanViewModel_AssistedFactory newInstance(i.a.a<HttpRepository> repositoryProvider) {
      return new ScanViewModel_AssistedFactory(repositoryProvider);
   }

   @Override
   public ScanViewModel_AssistedFactory get() {
      // Every get() builds a new assisted factory; all of them share the same repository provider.
      return newInstance(this.repositoryProvider);
   }
}
