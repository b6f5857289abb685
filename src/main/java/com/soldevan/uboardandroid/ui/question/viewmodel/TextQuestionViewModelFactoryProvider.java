/*
 * Supplies factories for the text question view model: get passes the stored HttpRepository
 * provider through newInstance, which wraps it in a fresh assisted factory.
 */
package com.soldevan.uboardandroid.ui.question.viewmodel;

import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class TextQuestionViewModelFactoryProvider implements Provider<TextQuestionViewModel_AssistedFactory> {
  private final Provider<HttpRepository> provider;

  public TextQuestionViewModelFactoryProvider(Provider<HttpRepository> provider) {
    this.provider = provider;
  }

  @Override
  public TextQuestionViewModel_AssistedFactory get() {
    // Every call creates a new factory object instead of reusing one.
    return newInstance(provider);
  }

  public static TextQuestionViewModel_AssistedFactory newInstance(
      Provider<HttpRepository> provider) {
    return new TextQuestionViewModel_AssistedFactory(provider);
  }
}
