/*
 * Static entry point that builds a SearchViewModel_AssistedFactory from an HttpRepository
 * provider; the instance get() always throws UnsupportedOperationException.
 */
package com.soldevan.uboardandroid.ui.search.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class SearchViewModelFactoryProvider implements Provider {
  public static SearchViewModel_AssistedFactory createFactory(Provider<HttpRepository> connectionProvider) {
    return new SearchViewModel_AssistedFactory(connectionProvider);
  }

  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
