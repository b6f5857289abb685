/*
 * Builds RandomViewModel instances on request, giving each a command sender taken from the stored
 * provider and the SavedStateHandle passed to create.
 */
package com.soldevan.uboardandroid.ui.random;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class RandomViewModel_AssistedFactory implements ViewModelAssistedFactory<RandomViewModel> {
  private final Provider<NettyCommandSender> provider;

  RandomViewModel_AssistedFactory(Provider<NettyCommandSender> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public RandomViewModel create(SavedStateHandle handle) {
    // The provider is consulted on every create, so whether view models share one sender depends
    // on its scope.
    return new RandomViewModel(provider.get(), handle);
  }
}
