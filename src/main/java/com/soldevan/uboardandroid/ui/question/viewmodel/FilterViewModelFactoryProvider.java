/*
 * Supplies factories for the filter view model: get hands the stored HttpRepository provider to
 * newInstance, which wraps it in a new assisted factory.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class FilterViewModelFactoryProvider implements Provider<FilterViewModel_AssistedFactory> {
  private final Provider<HttpRepository> provider;

  public FilterViewModelFactoryProvider(Provider<HttpRepository> provider) {
    this.provider = provider;
  }

  @Override
  public FilterViewModel_AssistedFactory get() {
    // Each call yields a separate factory object, and none is kept.
    return newInstance(provider);
  }

  public static FilterViewModel_AssistedFactory newInstance(Provider<HttpRepository> provider) {
    return new FilterViewModel_AssistedFactory(provider);
  }
}
