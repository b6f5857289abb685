package com.soldevan.uboardandroid.ui.filemove.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class FileFloderAssistedFactoryProvider implements i.a.a {
  /**
   * Returns a new factory on every call; nothing is cached.
   */
  public static FileFloderViewModel_AssistedFactory create(
      i.a.a<HttpRepository> dependencyProvider) {
    return new FileFloderViewModel_AssistedFactory(dependencyProvider);
  }
}
