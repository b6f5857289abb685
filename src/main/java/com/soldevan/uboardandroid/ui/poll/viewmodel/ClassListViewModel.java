/*
 * Turns class-list screen actions into commands on the shared NettyCommandSender, and keeps no
 * state of its own besides that sender.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class ClassListViewModel extends BaseViewModel {
    private final NettyCommandSender nettyConnection;

    @ViewModelInject
    public ClassListViewModel(NettyCommandSender mNettyConnection, @Assisted SavedStateHandle savedState) {
        super();
        this.nettyConnection = mNettyConnection;
    }

    public final void selectClass(String title) {
        this.nettyConnection.attendClass(title);
    }

    public final void leaveClass() {
        // Leaving sends no separate leave command; it only asks the sender for the class list
        // again.
        this.nettyConnection.requestClassList();
    }
}
