/*
 * Assisted factory that creates a CloudViewModel for each request, resolving both service
 * providers at that moment and adding the caller's SavedStateHandle.
 */
package com.soldevan.uboardandroid.ui.cloud.viewmodel;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class CloudViewModel_AssistedFactory implements ViewModelAssistedFactory<CloudViewModel> {
  private final Provider<HttpRepository> repositoryProvider;

  private final Provider<NettyCommandSender> nettyConnectionProvider;

  CloudViewModel_AssistedFactory(Provider<HttpRepository> repositoryProvider,
      Provider<NettyCommandSender> nettyConnectionProvider) {
    this.repositoryProvider = repositoryProvider;
    this.nettyConnectionProvider = nettyConnectionProvider;
  }

  @NonNull
  @Override
  public CloudViewModel create(SavedStateHandle handle) {
    // Providers are read inside create() rather than in the constructor, so the factory can exist
    // before the services are needed. The handle always goes last.
    return new CloudViewModel(repositoryProvider.get(), nettyConnectionProvider.get(), handle);
  }
}
