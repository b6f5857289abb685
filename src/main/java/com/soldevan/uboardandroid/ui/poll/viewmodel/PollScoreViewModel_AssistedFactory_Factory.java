/*
 * Supplies PollScoreViewModel_AssistedFactory objects: get() forwards the stored sender Provider
 * to newInstance, so every call returns a fresh factory sharing that Provider.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

// Dagger factory that builds PollScoreViewModel_AssistedFactory instances
public final class PollScoreViewModel_AssistedFactory_Factory implements Provider {
    private final Provider<NettyCommandSender> nettyConnectionProvider;

    PollScoreViewModel_AssistedFactory_Factory(Provider<NettyCommandSender> nettyConnectionProvider) {
        this.nettyConnectionProvider = nettyConnectionProvider;
    }

    @Override
    public PollScoreViewModel_AssistedFactory get() {
        return newInstance(nettyConnectionProvider);
    }

    /**
     * Static, so it can build the factory from any Provider without an instance of this class.
     */
    public static PollScoreViewModel_AssistedFactory newInstance(Provider<NettyCommandSender> provider) {
        return new PollScoreViewModel_AssistedFactory(provider);
    }
}
