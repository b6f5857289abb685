/*
 * Static helper that builds a SpotlightViewModel_AssistedFactory from a NettyCommandSender
 * provider. The Provider's get() always throws UnsupportedOperationException, so create() is the
 * only usable entry point.
 */
package com.soldevan.uboardandroid.ui.spotlight;

import com.soldevan.uboardandroid.net.NettyCommandSender;

import javax.inject.Provider;

public final class SpotlightViewModelAssistedFactoryProvider implements Provider {
    public static SpotlightViewModel_AssistedFactory create(Provider<NettyCommandSender> connectionProvider) {
        return new SpotlightViewModel_AssistedFactory(connectionProvider);
    }

    @Override
    public Object get() {
        throw new UnsupportedOperationException();
    }
}
