/*
 * ViewModel that turns the spotlight on and off by forwarding each call to the injected
 * NettyCommandSender. It keeps no other state.
 */
package com.soldevan.uboardandroid.ui.spotlight;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class SpotlightViewModel extends BaseViewModel {
    /**
     * Set once in the constructor; both methods go through this sender.
     */
    private final NettyCommandSender nettyConnection;

    /**
     * 开启聚光灯
     */
    public final void startSpotlight() {
        nettyConnection.openSpotlight();
    }

    /**
     * 关闭聚光灯
     */
    public final void stopSpotlight() {
        nettyConnection.closeSpotlight();
    }

    @ViewModelInject
    public SpotlightViewModel(
            NettyCommandSender mNettyConnection,
            @Assisted SavedStateHandle savedState
    ) {
        // The SavedStateHandle is accepted to match the assisted factory's create signature.
        super();
        nettyConnection = mNettyConnection;
    }
}
