/*
 * Contract the Hilt component implements to fill a SearchActivity's injected fields.
 */
package com.soldevan.uboardandroid.ui.search;

public interface SearchActivityInjector {
  void injectSearchActivity(SearchActivity activity);
}
