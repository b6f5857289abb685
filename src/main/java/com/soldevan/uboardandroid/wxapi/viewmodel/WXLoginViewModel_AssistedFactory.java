/*
 * Creates WXLoginViewModel instances by pairing a repository taken from the held provider with the
 * SavedStateHandle supplied at creation.
 */
package com.soldevan.uboardandroid.wxapi.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class WXLoginViewModel_AssistedFactory implements ViewModelAssistedFactory<WXLoginViewModel> {
  private final Provider<HttpRepository> repositoryProvider;

  WXLoginViewModel_AssistedFactory(Provider<HttpRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  @NonNull
  public WXLoginViewModel create(SavedStateHandle handle) {
    // The provider is queried again on every create call, so whether view models share one
    // repository depends on the provider's scope.
    return new WXLoginViewModel(repositoryProvider.get(), handle);
  }
}
