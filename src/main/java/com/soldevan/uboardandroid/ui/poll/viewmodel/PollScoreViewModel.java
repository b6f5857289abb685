package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

/**
 * Forwards scoring actions to the shared sender; no score is stored or validated here.
 */
public final class PollScoreViewModel extends BaseViewModel {
    private final NettyCommandSender nettyConnection;

    @ViewModelInject
    public PollScoreViewModel(NettyCommandSender mNettyConnection, @Assisted SavedStateHandle savedState) {
        super();
        this.nettyConnection = mNettyConnection;
    }

    public final void goBack() {
        this.nettyConnection.clearVoteType();
    }

    public final void setVoteTypeScore() {
        this.nettyConnection.setVoteTypeScore();
    }

    /**
     * The range code (1 for five options, 2 for ten) is sent as given with no bounds check;
     * showScore sends the same value through another call.
     */
    public final void openScoreVote(int range) {
        this.nettyConnection.openVoteWithParamsRepeat(range);
    }

    public final void showScore(int score) {
        this.nettyConnection.setVoteScore(score);
    }

    public final void stopVote() {
        this.nettyConnection.stopVote();
    }
}
