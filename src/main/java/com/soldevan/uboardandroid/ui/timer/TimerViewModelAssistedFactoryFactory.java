/*
 * Supplies a new TimerViewModel assisted factory on each get, all of them wrapping the same
 * NettyCommandSender provider; the static create lets callers build one without an instance.
 */
package com.soldevan.uboardandroid.ui.timer;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class TimerViewModelAssistedFactoryFactory implements Provider<TimerViewModel_AssistedFactory> {
  public static TimerViewModel_AssistedFactory create(Provider<NettyCommandSender> provider) {
    return new TimerViewModel_AssistedFactory(provider);
  }

  private final Provider<NettyCommandSender> provider;

  TimerViewModelAssistedFactoryFactory(Provider<NettyCommandSender> provider) {
    this.provider = provider;
  }

  @Override
  public TimerViewModel_AssistedFactory get() {
    return create(provider);
  }
}
