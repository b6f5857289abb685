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

    public final void closeVote() {
        this.nettyConnection.closeVote();
    }

    public final void setLetterVoteType() {
        this.nettyConnection.setVoteTypeChoice();
    }

    public final void setNumberVoteType() {
        this.nettyConnection.setVoteTypeChoiceAlt();
    }

    /**
     * The option count and vote mode go out unchanged; no range or sign check happens here, so
     * negative values pass through.
     */
    public final void openLetterVote(int optionCount, int voteMode) {
        this.nettyConnection.openVoteWithParams(optionCount, voteMode);
    }

    /**
     * Takes the same pair as openLetterVote but sends a different command; the two are not
     * interchangeable.
     */
    public final void openNumberVote(int optionCount, int voteMode) {
        this.nettyConnection.openVoteWithParamsAlt(optionCount, voteMode);
    }

    public final void setLetterOptions(int optionCount, int voteMode) {
        this.nettyConnection.setVoteEnabled(optionCount, voteMode);
    }

    public final void setNumberOptions(int optionCount, int voteMode) {
        this.nettyConnection.setVoteDisabled(optionCount, voteMode);
    }

    public final void stopVote() {
        this.nettyConnection.stopVote();
    }
}
