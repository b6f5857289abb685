/*
 * Builds a TimerViewModel from a saved-state handle, asking the stored provider for a
 * NettyCommandSender each time create runs, so how that sender is scoped is up to the provider.
 */
package com.soldevan.uboardandroid.ui.timer;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class TimerViewModel_AssistedFactory implements ViewModelAssistedFactory<TimerViewModel> {
  private final Provider<NettyCommandSender> provider;

  TimerViewModel_AssistedFactory(Provider<NettyCommandSender> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public TimerViewModel create(SavedStateHandle handle) {
    return new TimerViewModel(provider.get(), handle);
  }
}
