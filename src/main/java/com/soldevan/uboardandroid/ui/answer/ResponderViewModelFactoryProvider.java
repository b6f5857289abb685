/*
 * Static entry point that wraps a provider of the command sender into the assisted factory that
 * creates ResponderViewModel.
 */
package com.soldevan.uboardandroid.ui.answer;

import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class ResponderViewModelFactoryProvider {
  public static ResponderViewModel_AssistedFactory newInstance(javax.inject.Provider<NettyCommandSender> nettyConnectionProvider) {
    return new ResponderViewModel_AssistedFactory(nettyConnectionProvider);
  }

}
