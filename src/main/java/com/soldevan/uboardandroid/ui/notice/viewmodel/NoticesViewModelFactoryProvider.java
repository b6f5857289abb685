/*
 * Offers a static create method that returns a NoticesViewModel_AssistedFactory built around the
 * given HttpRepository provider. Any call to get() throws UnsupportedOperationException.
 */
package com.soldevan.uboardandroid.ui.notice.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

public final class NoticesViewModelFactoryProvider implements javax.inject.Provider {
  public static NoticesViewModel_AssistedFactory create(javax.inject.Provider<HttpRepository> repositoryProvider) {
    return new NoticesViewModel_AssistedFactory(repositoryProvider);
  }

  // Only the static factory method is used.
  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
