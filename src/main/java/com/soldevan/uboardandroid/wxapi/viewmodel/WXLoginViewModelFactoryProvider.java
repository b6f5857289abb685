/*
 * The static newInstance is the only way here to build the assisted factory from a repository
 * provider. The get method always throws UnsupportedOperationException.
 */
package com.soldevan.uboardandroid.wxapi.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class WXLoginViewModelFactoryProvider implements Provider<WXLoginViewModel_AssistedFactory> {
  public static WXLoginViewModel_AssistedFactory newInstance(Provider<HttpRepository> repositoryProvider) {
    return new WXLoginViewModel_AssistedFactory(repositoryProvider);
  }

  @Override
  public WXLoginViewModel_AssistedFactory get() {
    throw new UnsupportedOperationException();
  }
}
