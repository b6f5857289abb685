/*
 * Static entry point that builds a ScreenShareModel_AssistedFactory from a ProtocolClient
 * provider; the instance get() always throws UnsupportedOperationException.
 */
package com.soldevan.uboardandroid.ui.screen.viewmodel;

import com.soldevan.uboardandroid.net.ProtocolClient;

import javax.inject.Provider;

public final class ScreenShareModelFactoryProvider implements Provider {
  public static ScreenShareModel_AssistedFactory createFactory(Provider<ProtocolClient> connectionProvider) {
    return new ScreenShareModel_AssistedFactory(connectionProvider);
  }

  @Override
  public Object get() {
    throw new UnsupportedOperationException();
  }
}
