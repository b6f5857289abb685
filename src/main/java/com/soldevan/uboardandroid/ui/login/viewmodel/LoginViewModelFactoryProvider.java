/*
 * Exposes a static create that wraps a repository provider in a LoginViewModel_AssistedFactory;
 * its own get always throws UnsupportedOperationException.
 */
package com.soldevan.uboardandroid.ui.login.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginViewModelFactoryProvider implements Provider {
  public static LoginViewModel_AssistedFactory create(Provider<HttpRepository> provider) {
    return new LoginViewModel_AssistedFactory(provider);
  }

  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
