/*
 * Supplies factories for the error-correction view model: get passes the stored HttpRepository
 * provider through newInstance, which wraps it in a fresh assisted factory.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class ErrorCorrectionViewModelFactoryProvider implements Provider<ErrorCorrectionViewModel_AssistedFactory> {
  private final Provider<HttpRepository> provider;

  public ErrorCorrectionViewModelFactoryProvider(Provider<HttpRepository> provider) {
    this.provider = provider;
  }

  @Override
  public ErrorCorrectionViewModel_AssistedFactory get() {
    // A new factory object is created on every call rather than reused.
    return newInstance(provider);
  }

  public static ErrorCorrectionViewModel_AssistedFactory newInstance(
      Provider<HttpRepository> provider) {
    return new ErrorCorrectionViewModel_AssistedFactory(provider);
  }
}
