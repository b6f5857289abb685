/*
 * Assisted factory that makes a DiceViewModel per request, resolving the sender provider at
 * creation time and passing along the caller's SavedStateHandle.
 */
package com.soldevan.uboardandroid.ui.dice;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class DiceViewModel_AssistedFactory implements ViewModelAssistedFactory<DiceViewModel> {
  private final Provider<NettyCommandSender> nettyConnectionProvider;

  DiceViewModel_AssistedFactory(Provider<NettyCommandSender> nettyConnectionProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
  }

  @NonNull
  @Override
  public DiceViewModel create(SavedStateHandle handle) {
    // The provider is read on every create() call and is never cached here.
    return new DiceViewModel(nettyConnectionProvider.get(), handle);
  }
}
