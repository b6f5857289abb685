/*
 * Assisted factory for ScreenShareModel: it holds a ProtocolClient provider, and each create call
 * pairs a client from that provider with the caller's SavedStateHandle.
 */
package com.soldevan.uboardandroid.ui.screen.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.ProtocolClient;

import javax.inject.Provider;

public final class ScreenShareModel_AssistedFactory implements ViewModelAssistedFactory<ScreenShareModel> {
  private final Provider<ProtocolClient> connectionProvider;

  ScreenShareModel_AssistedFactory(Provider<ProtocolClient> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  @NonNull
  @Override
  public ScreenShareModel create(SavedStateHandle handle) {
    // The provider is asked again on every create, so whether models share one client depends on
    // how that provider is bound.
    return new ScreenShareModel(connectionProvider.get(), handle);
  }
}
