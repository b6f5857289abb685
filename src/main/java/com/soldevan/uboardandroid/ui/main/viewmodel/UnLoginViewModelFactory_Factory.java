/*
 * Supplies an UnLoginViewModel_AssistedFactory to the dependency graph. Each get call wraps the
 * same HttpRepository provider in a new factory, which defers resolving the repository until a
 * view model is created.
 */
package com.soldevan.uboardandroid.ui.main.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class UnLoginViewModelFactory_Factory implements Provider<UnLoginViewModel_AssistedFactory> {
  private final Provider<HttpRepository> repositoryProvider;

  public UnLoginViewModelFactory_Factory(Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UnLoginViewModel_AssistedFactory get() {
    return newInstance(repositoryProvider);
  }

  /**
   * Static, so a factory can be built from a repository provider without first creating this
   * wrapper.
   */
  public static UnLoginViewModel_AssistedFactory newInstance(Provider<HttpRepository> repository) {
    return new UnLoginViewModel_AssistedFactory(repository);
  }
}
