/*
 * Builds a LoginViewModel from a held HttpRepository provider and the SavedStateHandle passed to
 * create, matching the assisted ViewModel factory contract.
 */
package com.soldevan.uboardandroid.ui.login.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class LoginViewModel_AssistedFactory implements ViewModelAssistedFactory<LoginViewModel> {
  private final Provider<HttpRepository> provider;

  LoginViewModel_AssistedFactory(Provider<HttpRepository> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public LoginViewModel create(SavedStateHandle handle) {
    // The provider is asked for a repository on every create call, not once when the factory is
    // constructed.
    return new LoginViewModel(provider.get(), handle);
  }
}
