/*
 * Supplies a CloudViewModel_AssistedFactory to the dependency graph. Each get call builds a new
 * factory that shares this HttpRepository provider, so the repository is only resolved later, once
 * per view model.
 */
package com.soldevan.uboardandroid.ui.main.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class CloudViewModelFactory_Factory implements Provider<CloudViewModel_AssistedFactory> {
  private final Provider<HttpRepository> repositoryProvider;

  public CloudViewModelFactory_Factory(Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CloudViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  /**
   * Static, so a factory can be built from a repository provider without first creating this
   * wrapper.
   */
  public static CloudViewModel_AssistedFactory newInstance(Provider<HttpRepository> repository) {
    return new CloudViewModel_AssistedFactory(repository);
  }
}
