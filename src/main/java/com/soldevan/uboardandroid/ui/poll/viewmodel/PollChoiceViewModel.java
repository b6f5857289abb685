package com.soldevan.uboardandroid.ui.poll.viewmodel;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

/**
 * Each method forwards one command to the shared sender; the ViewModel holds no poll state.
 */
public final class PollChoiceViewModel extends BaseViewModel {
    private final NettyCommandSender nettyConnection;

    @ViewModelInject
    public PollChoiceViewModel(NettyCommandSender mNettyConnection, @Assisted SavedStateHandle savedState) {
        super();
        this.nettyConnection = mNettyConnection;
    }

    public final void goBack() {
        this.nettyConnection.clearVoteType();
    }

    public final void startPoll() {
        this.nettyConnection.closeVote();
    }

    public final void pausePoll() {
        this.nettyConnection.setVoteTypeChoice();
    }

    public final void resumePoll() {
        this.nettyConnection.setVoteTypeChoiceAlt();
    }

    /**
     * Coordinates go out unchanged; no range or sign check happens here, so negative values pass
     * through.
     */
    public final void selectChoice(int xPosition, int yPosition) {
        this.nettyConnection.openVoteWithParams(xPosition, yPosition);
    }

    /**
     * Takes the same pair as selectChoice but sends a different command; the two are not
     * interchangeable.
     */
    public final void updateChoice(int xPosition, int yPosition) {
        this.nettyConnection.openVoteWithParamsAlt(xPosition, yPosition);
    }

    public final void revealChoice(int xPosition, int yPosition) {
        this.nettyConnection.setVoteEnabled(xPosition, yPosition);
    }

    public final void hideChoice(int xPosition, int yPosition) {
        this.nettyConnection.setVoteDisabled(xPosition, yPosition);
    }

    public final void clearChoices() {
        this.nettyConnection.stopVote();
    }
}
