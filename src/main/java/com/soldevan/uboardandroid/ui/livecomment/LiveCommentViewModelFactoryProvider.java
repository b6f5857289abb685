/*
 * Static helper that builds the live comment view-model factory from a provider of
 * NettyCommandSender. It holds no state.
 */
package com.soldevan.uboardandroid.ui.livecomment;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public abstract class LiveCommentViewModelFactoryProvider
    implements Provider<LiveCommentViewModel_AssistedFactory> {
  public static LiveCommentViewModel_AssistedFactory newInstance(
      Provider<NettyCommandSender> connection) {
    return new LiveCommentViewModel_AssistedFactory(connection);
  }
}
