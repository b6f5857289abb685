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

    public final void finishScoring() {
        this.nettyConnection.setVoteTypeScore();
    }

    /**
     * The score is sent as given with no bounds check; showScore sends the same value through
     * another call.
     */
    public final void setScore(int score) {
        this.nettyConnection.openVoteWithParamsRepeat(score);
    }

    public final void showScore(int score) {
        this.nettyConnection.setVoteScore(score);
    }

    public final void clearScores() {
        this.nettyConnection.stopVote();
    }
}
