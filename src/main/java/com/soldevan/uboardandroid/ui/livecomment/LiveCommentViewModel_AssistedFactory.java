/*
 * Creates LiveCommentViewModel instances by pairing a sender taken from the stored provider with
 * the SavedStateHandle the caller supplies.
 */
package com.soldevan.uboardandroid.ui.livecomment;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class LiveCommentViewModel_AssistedFactory implements ViewModelAssistedFactory<LiveCommentViewModel> {
  private final Provider<NettyCommandSender> connectionProvider;

  LiveCommentViewModel_AssistedFactory(Provider<NettyCommandSender> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  @NonNull
  @Override
  public LiveCommentViewModel create(SavedStateHandle handle) {
    // The provider is queried on each create, so each new view model gets the sender the provider
    // returns at that time.
    return new LiveCommentViewModel(connectionProvider.get(), handle);
  }
}
