/*
 * Builds an UploadFileViewModel for a given SavedStateHandle and asks connectionProvider for a
 * ProtocolClient on every create call. The constructor is package-private, so instances come from
 * UploadFileViewModelAssistedFactoryFactory or other code in this package.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.ProtocolClient;

import javax.inject.Provider;

public final class UploadFileViewModel_AssistedFactory implements ViewModelAssistedFactory<UploadFileViewModel> {
  private final Provider<ProtocolClient> connectionProvider;

  UploadFileViewModel_AssistedFactory(Provider<ProtocolClient> connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

  @NonNull
  @Override
  public UploadFileViewModel create(SavedStateHandle handle) {
    return new UploadFileViewModel(connectionProvider.get(), handle);
  }
}
