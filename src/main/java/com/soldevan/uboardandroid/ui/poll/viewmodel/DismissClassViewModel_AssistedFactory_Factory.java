/*
 * Produces DismissClassViewModel_AssistedFactory objects: get() passes the stored sender Provider
 * to newInstance, so every call gives a separate factory that still draws from the same Provider.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

// Dagger factory that builds DismissClassViewModel_AssistedFactory instances
public final class DismissClassViewModel_AssistedFactory_Factory implements Provider {
    private final Provider<NettyCommandSender> nettyConnectionProvider;

    DismissClassViewModel_AssistedFactory_Factory(Provider<NettyCommandSender> nettyConnectionProvider) {
        this.nettyConnectionProvider = nettyConnectionProvider;
    }

    @Override
    public DismissClassViewModel_AssistedFactory get() {
        return newInstance(nettyConnectionProvider);
    }

    /**
     * Static, so it can wrap any Provider without first constructing this class.
     */
    public static DismissClassViewModel_AssistedFactory newInstance(Provider<NettyCommandSender> provider) {
        return new DismissClassViewModel_AssistedFactory(provider);
    }

}
