/*
 * Builds a FindViewModel_AssistedFactory from an HttpRepository provider, reaching its
 * package-private constructor within this package.
 */
package com.soldevan.uboardandroid.ui.find;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FindViewModelAssistedFactoryProvider {
  public static FindViewModel_AssistedFactory create(javax.inject.Provider<HttpRepository> dependencyProvider) {
    return new FindViewModel_AssistedFactory(dependencyProvider);
  }
}
