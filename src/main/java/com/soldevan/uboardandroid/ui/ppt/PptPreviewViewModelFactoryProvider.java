/*
 * Supplies factories for the PPT preview view model: get passes the stored ProtocolClient provider
 * to newInstance, which wraps it in a new assisted factory.
 */
package com.soldevan.uboardandroid.ui.ppt;

import com.soldevan.uboardandroid.net.ProtocolClient;

import javax.inject.Provider;

public final class PptPreviewViewModelFactoryProvider implements Provider<PptPreviewViewModel_AssistedFactory> {
  private final Provider<ProtocolClient> provider;

  public PptPreviewViewModelFactoryProvider(Provider<ProtocolClient> provider) {
    this.provider = provider;
  }

  @Override
  public PptPreviewViewModel_AssistedFactory get() {
    // Each call builds a new factory object, and nothing is cached here.
    return newInstance(provider);
  }

  public static PptPreviewViewModel_AssistedFactory newInstance(Provider<ProtocolClient> provider) {
    return new PptPreviewViewModel_AssistedFactory(provider);
  }
}
