/*
 * A javax.inject.Provider whose get returns a new TeachViewModel_AssistedFactory on each call,
 * built from the three providers given to the constructor: NettyCommandSender, ProtocolClient and
 * HttpRepository. The providers are passed on as providers and not resolved here, so get itself
 * fetches none of the dependencies. get, newInstance and create all end in the same constructor
 * call. Nothing is cached, so two calls to get give two separate factories.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.HttpRepository;

public final class TeachViewModelAssistedFactoryProvider implements javax.inject.Provider {
  private final javax.inject.Provider<NettyCommandSender> nettyConnectionProvider;

  private final javax.inject.Provider<ProtocolClient> tcpConnectionProvider;

  private final javax.inject.Provider<HttpRepository> repositoryProvider;

  public TeachViewModelAssistedFactoryProvider(
      javax.inject.Provider<NettyCommandSender> nettyConnectionProvider,
      javax.inject.Provider<ProtocolClient> tcpConnectionProvider, javax.inject.Provider<HttpRepository> repositoryProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
    this.tcpConnectionProvider = tcpConnectionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeachViewModel_AssistedFactory get() {
    // No instance is kept, so every get call yields a fresh factory.
    return newInstance(nettyConnectionProvider, tcpConnectionProvider, repositoryProvider);
  }

  public static TeachViewModel_AssistedFactory newInstance(
      javax.inject.Provider<NettyCommandSender> nettyConnectionProvider,
      javax.inject.Provider<ProtocolClient> tcpConnectionProvider, javax.inject.Provider<HttpRepository> repositoryProvider) {
    return new TeachViewModel_AssistedFactory(nettyConnectionProvider, tcpConnectionProvider, repositoryProvider);
  }

  /** The name the app component calls. */
  public static TeachViewModel_AssistedFactory create(
      javax.inject.Provider<NettyCommandSender> nettyConnectionProvider,
      javax.inject.Provider<ProtocolClient> tcpConnectionProvider, javax.inject.Provider<HttpRepository> repositoryProvider) {
    return newInstance(nettyConnectionProvider, tcpConnectionProvider, repositoryProvider);
  }
}
