/*
 * Creates ResponderViewModel when the view-model framework needs one, combining the saved-state
 * handle it is handed with a sender taken from the injected provider.
 */
package com.soldevan.uboardandroid.ui.answer;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class ResponderViewModel_AssistedFactory implements ViewModelAssistedFactory<ResponderViewModel> {
  private final javax.inject.Provider<NettyCommandSender> nettyConnectionProvider;

  ResponderViewModel_AssistedFactory(javax.inject.Provider<NettyCommandSender> nettyConnectionProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
  }

  @NonNull
  @Override
  public ResponderViewModel create(SavedStateHandle handle) {
    // The provider is asked for a sender at each create call, not when this factory is
    // constructed.
    return new ResponderViewModel(nettyConnectionProvider.get(), handle);
  }
}
