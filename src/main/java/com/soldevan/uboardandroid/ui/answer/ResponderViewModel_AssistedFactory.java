package com.soldevan.uboardandroid.ui.answer;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class ResponderViewModel_AssistedFactory implements ViewModelAssistedFactory<ResponderViewModel> {
  private final i.a.a<NettyCommandSender> nettyConnectionProvider;

  ResponderViewModel_AssistedFactory(i.a.a<NettyCommandSender> nettyConnectionProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
  }

  @NonNull
  @Override
  public ResponderViewModel create(SavedStateHandle handle) {
    // The provider is queried on each create, so every ViewModel gets the sender current at that
    // moment.
    return new ResponderViewModel(nettyConnectionProvider.get(), handle);
  }
}
