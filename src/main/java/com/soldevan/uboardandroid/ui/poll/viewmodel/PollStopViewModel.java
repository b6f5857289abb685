/*
 * Maps poll screen actions onto NettyCommandSender calls: the judge, words and write vote types
 * each have a type setter and an opener, plus shared back and stop actions. Nothing is stored
 * here, so the order between setting a type and opening its vote is left to the caller and the
 * sender.
 */
package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class PollStopViewModel extends BaseViewModel {
    private final NettyCommandSender nettyConnection;

    @ViewModelInject
    public PollStopViewModel(NettyCommandSender mNettyConnection, @Assisted SavedStateHandle savedState) {
        super();
        this.nettyConnection = mNettyConnection;
    }

    /**
     * Clears the vote type with the same sender call that the choice and score view models use for
     * going back.
     */
    public final void goBack() {
        this.nettyConnection.clearVoteType();
    }

    public final void setVoteTypeJudge() {
        this.nettyConnection.setVoteTypeJudge();
    }

    public final void setVoteTypeWords() {
        this.nettyConnection.setVoteTypeWords();
    }

    public final void setVoteTypeWrite() {
        this.nettyConnection.setVoteTypeWrite();
    }

    public final void openVoteJudge() {
        this.nettyConnection.openVoteJudge();
    }

    public final void openVoteWords() {
        this.nettyConnection.openVoteWords();
    }

    public final void openVoteWrite() {
        this.nettyConnection.openVoteWrite();
    }

    public final void stopVote() {
        this.nettyConnection.stopVote();
    }
}
