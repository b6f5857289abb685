/*
 * Hands out a new RandomViewModel_AssistedFactory on each get call. Each factory is built around
 * the same NettyCommandSender provider that this object was given.
 */
package com.soldevan.uboardandroid.ui.random;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class RandomViewModel_AssistedFactory_Factory implements Provider<RandomViewModel_AssistedFactory> {
  private final Provider<NettyCommandSender> senderProvider;

  public RandomViewModel_AssistedFactory_Factory(Provider<NettyCommandSender> senderProvider) {
    this.senderProvider = senderProvider;
  }

  @Override
  public RandomViewModel_AssistedFactory get() {
    // Passes the provider itself, not a sender taken from it, so the assisted factory can fetch a
    // sender later.
    return newInstance(senderProvider);
  }

  public static RandomViewModel_AssistedFactory newInstance(
      Provider<NettyCommandSender> senderProvider) {
    return new RandomViewModel_AssistedFactory(senderProvider);
  }
}
