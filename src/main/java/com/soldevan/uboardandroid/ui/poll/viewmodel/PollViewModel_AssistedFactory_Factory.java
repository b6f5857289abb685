/*
 * Supplies PollViewModel_AssistedFactory objects: get() hands the stored sender Provider to
 * newInstance, so each call returns a new factory built on one Provider.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

// Dagger factory that builds PollViewModel_AssistedFactory instances
public final class PollViewModel_AssistedFactory_Factory implements Provider {
    private final Provider<NettyCommandSender> nettyConnectionProvider;

    PollViewModel_AssistedFactory_Factory(Provider<NettyCommandSender> nettyConnectionProvider) {
        this.nettyConnectionProvider = nettyConnectionProvider;
    }

    @Override
    public PollViewModel_AssistedFactory get() {
        return newInstance(nettyConnectionProvider);
    }

    /**
     * Static, so any Provider can be wrapped without an instance of this class.
     */
    public static PollViewModel_AssistedFactory newInstance(Provider<NettyCommandSender> provider) {
        return new PollViewModel_AssistedFactory(provider);
    }
}
