/*
 * Builds AiViewModel instances for Hilt's ViewModel factory, pairing a sender from the provider
 * with the SavedStateHandle of each new ViewModel.
 */
package com.soldevan.uboardandroid.ui.ai;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class AiViewModel_AssistedFactory implements ViewModelAssistedFactory<AiViewModel> {
 private final Provider<NettyCommandSender> provider;

 AiViewModel_AssistedFactory(Provider<NettyCommandSender> provider) {
   this.provider = provider;
 }

 @NonNull
 @Override
 public AiViewModel create(SavedStateHandle handle) {
   // provider.get() runs on every creation, so each ViewModel gets whatever sender the provider
   // returns at that moment.
   return new AiViewModel(provider.get(), handle);
 }
}
