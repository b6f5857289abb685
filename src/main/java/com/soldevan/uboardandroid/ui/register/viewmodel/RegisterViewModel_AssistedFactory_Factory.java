/*
 * Hands out a new RegisterViewModel_AssistedFactory on each get call. Each factory wraps the same
 * HttpRepository provider. The static newInstance lets callers in this package reach the factory's
 * package-private constructor.
 */
package com.soldevan.uboardandroid.ui.register.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class RegisterViewModel_AssistedFactory_Factory implements Provider<RegisterViewModel_AssistedFactory> {
  private final Provider<HttpRepository> repositoryProvider;

  public RegisterViewModel_AssistedFactory_Factory(Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RegisterViewModel_AssistedFactory get() {
    // Passes the provider, not a repository, so no repository is created until a ViewModel is.
    return newInstance(repositoryProvider);
  }

  public static RegisterViewModel_AssistedFactory newInstance(
      Provider<HttpRepository> repositoryProvider) {
    return new RegisterViewModel_AssistedFactory(repositoryProvider);
  }
}
