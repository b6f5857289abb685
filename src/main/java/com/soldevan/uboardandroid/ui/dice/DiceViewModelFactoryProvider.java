/*
 * Wraps a Netty sender provider into a DiceViewModel_AssistedFactory. get() forwards to the static
 * provide(), which builds a new factory on every call and resolves no service itself.
 */
package com.soldevan.uboardandroid.ui.dice;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class DiceViewModelFactoryProvider implements Provider {
  private final Provider<NettyCommandSender> nettyConnectionProvider;

  public DiceViewModelFactoryProvider(Provider<NettyCommandSender> nettyConnectionProvider) {
    this.nettyConnectionProvider = nettyConnectionProvider;
  }

  @Override
  public Object get() {
    return provide(nettyConnectionProvider);
  }

  public static DiceViewModel_AssistedFactory provide(
      Provider<NettyCommandSender> nettyConnectionProvider) {
    return new DiceViewModel_AssistedFactory(nettyConnectionProvider);
  }
}
