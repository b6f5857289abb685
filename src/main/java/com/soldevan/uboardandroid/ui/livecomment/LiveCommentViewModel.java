/*
 * View model that turns the live comment screen's lifecycle and button events into calls on the
 * injected NettyCommandSender: open, pause, resume and close of the live comment feed. It keeps no
 * state besides the sender.
 */
package com.soldevan.uboardandroid.ui.livecomment;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

import kotlin.jvm.internal.Intrinsics;

public final class LiveCommentViewModel extends BaseViewModel {
    private final NettyCommandSender connection;

    /**
     * Called through the assisted factory. The SavedStateHandle is only null-checked and is not
     * stored.
     */
    @ViewModelInject
    public LiveCommentViewModel(NettyCommandSender nettyCommandSender, @Assisted SavedStateHandle savedStateHandle) {
        Intrinsics.checkParameterIsNotNull(nettyCommandSender, "mNettyConnection");
        Intrinsics.checkParameterIsNotNull(savedStateHandle, "savedState");
        this.connection = nettyCommandSender;
    }

    /**
     * Called from the activity's onDestroy. It closes the live comment feed rather than the whole
     * connection object.
     */
    public final void disconnect() {
        this.connection.closeLiveComment();
    }

    public final void startComments() {
        this.connection.openLiveComment();
    }

    public final void pauseComments() {
        this.connection.pauseLiveComment();
    }

    public final void resumeComments() {
        this.connection.resumeLiveComment();
    }
}
