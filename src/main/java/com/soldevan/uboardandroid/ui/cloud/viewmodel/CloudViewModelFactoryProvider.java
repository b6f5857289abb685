/*
 * Turns a repository provider and a Netty sender provider into a CloudViewModel_AssistedFactory.
 * get() forwards its stored providers to the static provide().
 */
package com.soldevan.uboardandroid.ui.cloud.viewmodel;

import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class CloudViewModelFactoryProvider implements Provider {
  private final Provider<HttpRepository> repositoryProvider;

  private final Provider<NettyCommandSender> nettyConnectionProvider;

  public CloudViewModelFactoryProvider(Provider<HttpRepository> repositoryProvider,
      Provider<NettyCommandSender> nettyConnectionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.nettyConnectionProvider = nettyConnectionProvider;
  }

  @Override
  public Object get() {
    return provide(repositoryProvider, nettyConnectionProvider);
  }

  /**
   * Argument order is repository then sender, matching the assisted factory's constructor.
   * Swapping them would not compile, because the provider types differ.
   */
  public static CloudViewModel_AssistedFactory provide(Provider<HttpRepository> repositoryProvider,
      Provider<NettyCommandSender> nettyConnectionProvider) {
    return new CloudViewModel_AssistedFactory(repositoryProvider, nettyConnectionProvider);
  }
}
