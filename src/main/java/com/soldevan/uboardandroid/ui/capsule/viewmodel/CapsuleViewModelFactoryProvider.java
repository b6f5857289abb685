/*
 * Builds a CapsuleViewModel_AssistedFactory from the three service providers it holds. get()
 * delegates to the static provide(), which callers can also use directly with their own providers.
 * The providers are passed along rather than resolved here, so each ViewModel gets its services
 * when it is created.
 */
package com.soldevan.uboardandroid.ui.capsule.viewmodel;

import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

/**
 * Raw Provider, so get() returns Object and callers must cast the result to the assisted factory
 * type.
 */
public final class CapsuleViewModelFactoryProvider implements Provider {
  private final Provider<NettyCommandSender> nettyConnectionProvider;

  private final Provider<ProtocolClient> tcpConnectionProvider;

  private final Provider<HttpRepository> repositoryProvider;

  public CapsuleViewModelFactoryProvider(Provider<NettyCommandSender> nettyConnectionProvider,
      Provider<ProtocolClient> tcpConnectionProvider, Provider<HttpRepository> repositoryProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
    this.tcpConnectionProvider = tcpConnectionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public Object get() {
    return provide(nettyConnectionProvider, tcpConnectionProvider, repositoryProvider);
  }

  public static CapsuleViewModel_AssistedFactory provide(
      Provider<NettyCommandSender> nettyConnectionProvider,
      Provider<ProtocolClient> tcpConnectionProvider,
      Provider<HttpRepository> repositoryProvider) {
    return new CapsuleViewModel_AssistedFactory(nettyConnectionProvider, tcpConnectionProvider, repositoryProvider);
  }
}
