package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.HttpRepository;

/**
 * Supplies a factory built from providers rather than resolved dependencies.
 */
public final class TeachViewModelAssistedFactoryProvider implements i.a.a {
  private final i.a.a<NettyCommandSender> nettyConnectionProvider;

  private final i.a.a<ProtocolClient> tcpConnectionProvider;

  private final i.a.a<HttpRepository> repositoryProvider;

  public TeachViewModelAssistedFactoryProvider(
      i.a.a<NettyCommandSender> nettyConnectionProvider,
      i.a.a<ProtocolClient> tcpConnectionProvider, i.a.a<HttpRepository> repositoryProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
    this.tcpConnectionProvider = tcpConnectionProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TeachViewModel_AssistedFactory get() {
    // Each call builds a new factory. Nothing is cached here.
    return newInstance(nettyConnectionProvider, tcpConnectionProvider, repositoryProvider);
  }

  /**
   * Passes the providers themselves, so no dependency is resolved when the factory is created.
   */
  public static TeachViewModel_AssistedFactory newInstance(
      i.a.a<NettyCommandSender> nettyConnectionProvider,
      i.a.a<ProtocolClient> tcpConnectionProvider, i.a.a<HttpRepository> repositoryProvider) {
    return new TeachViewModel_AssistedFactory(nettyConnectionProvider, tcpConnectionProvider, repositoryProvider);
  }
}
