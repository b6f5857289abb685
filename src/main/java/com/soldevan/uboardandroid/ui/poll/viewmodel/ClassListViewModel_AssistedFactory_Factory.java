/*
 * Supplies ClassListViewModel_AssistedFactory objects: get() hands the stored sender Provider to
 * the static newInstance, so each call returns a new factory wrapped around the same Provider.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

// Dagger factory that builds ClassListViewModel_AssistedFactory instances
public final class ClassListViewModel_AssistedFactory_Factory implements Provider {
    private final Provider<NettyCommandSender> nettyConnectionProvider;

    ClassListViewModel_AssistedFactory_Factory(Provider<NettyCommandSender> nettyConnectionProvider) {
        this.nettyConnectionProvider = nettyConnectionProvider;
    }

    @Override
    public ClassListViewModel_AssistedFactory get() {
        return newInstance(nettyConnectionProvider);
    }

    /**
     * Being static, it lets a caller that already holds a Provider build the factory without an
     * instance of this class.
     */
    public static ClassListViewModel_AssistedFactory newInstance(Provider<NettyCommandSender> provider) {
        return new ClassListViewModel_AssistedFactory(provider);
    }

}
