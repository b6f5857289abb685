/*
 * Builds TeachViewModel instances for the ViewModel factory. Each create() gets a
 * NettyCommandSender, a ProtocolClient and an HttpRepository from their providers and passes them,
 * together with the SavedStateHandle for that creation, to the constructor.
 */
package com.soldevan.uboardandroid.ui.teach;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.HttpRepository;

import javax.inject.Provider;

public final class TeachViewModel_AssistedFactory implements ViewModelAssistedFactory<TeachViewModel> {
    private final Provider<HttpRepository> repositoryProvider;
    private final Provider<ProtocolClient> tcpConnectionProvider;
    private final Provider<NettyCommandSender> nettyConnectionProvider;


    /**
     * Only the providers are stored here; no dependency is resolved until create() runs.
     */
    TeachViewModel_AssistedFactory(Provider<NettyCommandSender> nettyConnectionProvider,
                                   Provider<ProtocolClient> tcpConnectionProvider,
                                   Provider<HttpRepository> repositoryProvider) {
        this.nettyConnectionProvider = nettyConnectionProvider;
        this.tcpConnectionProvider = tcpConnectionProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @NonNull
    @Override
    public TeachViewModel create(SavedStateHandle handle) {
        // The providers are read at create time, so each new ViewModel gets whatever instance each
        // binding yields at that moment. The argument order must match TeachViewModel's
        // constructor: sender, client, repository, then handle.
        return new TeachViewModel(
                nettyConnectionProvider.get(),
                tcpConnectionProvider.get(),
                repositoryProvider.get(),
                handle);
    }
}
