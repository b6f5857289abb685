/*
 * Handles the top-level poll actions, starting a vote poll or closing the vote, and passes each
 * one straight to the injected NettyCommandSender without checks or stored state.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class PollViewModel extends BaseViewModel {
    private final NettyCommandSender nettyConnection;

    @ViewModelInject
    public PollViewModel(NettyCommandSender mNettyConnection, @Assisted SavedStateHandle savedState) {
        super();
        this.nettyConnection = mNettyConnection;
    }

    /**
     * Sends the same command as PollChoiceViewModel.closeVote.
     */
    public final void closeVote() {
        this.nettyConnection.closeVote();
    }

    /**
     * Sends no vote type or option count, unlike the open calls in the choice and score view
     * models.
     */
    public final void startVotePoll() {
        this.nettyConnection.startVotePoll();
    }
}
