/*
 * Assisted factory that builds a CapsuleViewModel whenever Hilt's ViewModel factory asks for one,
 * combining services from the held providers with the SavedStateHandle given per call.
 */
package com.soldevan.uboardandroid.ui.capsule.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class CapsuleViewModel_AssistedFactory implements ViewModelAssistedFactory<CapsuleViewModel> {
  private final Provider<NettyCommandSender> nettyConnectionProvider;

  private final Provider<ProtocolClient> tcpConnectionProvider;

  private final Provider<HttpRepository> repositoryProvider;

  CapsuleViewModel_AssistedFactory(Provider<NettyCommandSender> nettyConnectionProvider,
      Provider<ProtocolClient> tcpConnectionProvider, Provider<HttpRepository> repositoryProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
    this.tcpConnectionProvider = tcpConnectionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @NonNull
  @Override
  public CapsuleViewModel create(SavedStateHandle handle) {
    // Each create() resolves the three providers again and passes them in constructor order
    // (sender, protocol client, repository) followed by the handle. Whether these are shared or
    // new objects depends on their bindings.
    return new CapsuleViewModel(nettyConnectionProvider.get(), tcpConnectionProvider.get(), repositoryProvider.get(), handle);
  }
}
