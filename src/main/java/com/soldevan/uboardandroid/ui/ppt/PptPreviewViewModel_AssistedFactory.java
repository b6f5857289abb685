/*
 * Builds PptPreviewViewModel instances on request, pairing a client taken from the stored provider
 * with the SavedStateHandle the caller passes to create.
 */
package com.soldevan.uboardandroid.ui.ppt;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.ProtocolClient;

import javax.inject.Provider;

public final class PptPreviewViewModel_AssistedFactory implements ViewModelAssistedFactory<PptPreviewViewModel> {
  private final Provider<ProtocolClient> provider;

  PptPreviewViewModel_AssistedFactory(Provider<ProtocolClient> provider) {
    this.provider = provider;
  }

  @NonNull
  @Override
  public PptPreviewViewModel create(SavedStateHandle handle) {
    // The provider is asked on every create call, so whether view models share one client depends
    // on how that provider is scoped.
    return new PptPreviewViewModel(provider.get(), handle);
  }
}
