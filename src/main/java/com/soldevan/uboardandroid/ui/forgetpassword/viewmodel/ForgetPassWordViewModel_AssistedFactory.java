/*
 * Creates ForgetPassWordViewModel instances on request, pairing a repository taken from the stored
 * provider with the SavedStateHandle passed in by the caller.
 */
package com.soldevan.uboardandroid.ui.forgetpassword.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class ForgetPassWordViewModel_AssistedFactory implements ViewModelAssistedFactory<ForgetPassWordViewModel> {
  private final Provider<HttpRepository> connectionProvider;

  ForgetPassWordViewModel_AssistedFactory(Provider<HttpRepository> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  @NonNull
  @Override
  public ForgetPassWordViewModel create(SavedStateHandle handle) {
    // The provider is asked again on each create, so each view model gets whatever repository
    // instance the provider returns at that moment.
    return new ForgetPassWordViewModel(connectionProvider.get(), handle);
  }
}
