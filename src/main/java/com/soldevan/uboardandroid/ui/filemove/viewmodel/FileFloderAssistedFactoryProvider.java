/*
 * Builds a FileFloderViewModel_AssistedFactory from an HttpRepository provider, reaching the
 * factory's package-private constructor from within the same package.
 */
package com.soldevan.uboardandroid.ui.filemove.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FileFloderAssistedFactoryProvider {
  public static FileFloderViewModel_AssistedFactory create(
      javax.inject.Provider<HttpRepository> dependencyProvider) {
    return new FileFloderViewModel_AssistedFactory(dependencyProvider);
  }
}
