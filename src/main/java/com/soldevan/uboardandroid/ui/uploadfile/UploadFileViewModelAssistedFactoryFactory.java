/*
 * Provider that returns a new UploadFileViewModel_AssistedFactory on every get call. It passes
 * along the ProtocolClient provider without calling it, so no client is obtained until a ViewModel
 * is created.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import com.soldevan.uboardandroid.net.ProtocolClient;

import javax.inject.Provider;

public final class UploadFileViewModelAssistedFactoryFactory implements Provider<UploadFileViewModel_AssistedFactory> {
  private final Provider<ProtocolClient> connectionProvider;

  public UploadFileViewModelAssistedFactoryFactory(Provider<ProtocolClient> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  @Override
  public UploadFileViewModel_AssistedFactory get() {
    return newInstance(connectionProvider);
  }

  public static UploadFileViewModel_AssistedFactory newInstance(
      Provider<ProtocolClient> connectionProvider) {
    return new UploadFileViewModel_AssistedFactory(connectionProvider);
  }
}
