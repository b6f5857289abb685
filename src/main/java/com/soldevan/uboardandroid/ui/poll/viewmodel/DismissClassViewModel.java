/*
 * Exposes one action that forwards a dismiss-class request to the injected NettyCommandSender; the
 * SavedStateHandle is accepted by the constructor but not stored.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class DismissClassViewModel extends BaseViewModel {
    private final NettyCommandSender nettyConnection;

    @ViewModelInject
    public DismissClassViewModel(NettyCommandSender mNettyConnection, @Assisted SavedStateHandle savedState) {
        super();
        this.nettyConnection = mNettyConnection;
    }

    /**
     * No class is named here, because the sender call takes no arguments.
     */
    public final void dismissClass() {
        this.nettyConnection.dismissClass();
    }
}
