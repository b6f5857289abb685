/*
 * Exposes timer commands to the timer screen, with each method forwarding one call to the injected
 * command sender, so callers need only this view model. The sender arrives through Hilt's assisted
 * view-model injection, which also passes a saved-state handle.
 */
package com.soldevan.uboardandroid.ui.timer;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

public final class TimerViewModel extends BaseViewModel {

    private final NettyCommandSender nettyConnection;
    @ViewModelInject
    public TimerViewModel(
            NettyCommandSender nettyConnection,
            @Assisted SavedStateHandle savedState
    ){
        super();
        this.nettyConnection = nettyConnection;
    }
    public final void connectServer() {
        nettyConnection.startCountdownTimer();
    }

    public final void closeTimer() {
        nettyConnection.closeTimer();
    }

    public final void openTimer() {
        nettyConnection.openTimer();
    }

    public final void resetTimer() {
        nettyConnection.resetTimer();
    }

    /**
     * Hours, minutes and seconds are passed through unchanged; no range check happens here.
     */
    public final void setTime(int hour, int minute, int second) {
        nettyConnection.setTimerTime(hour, minute, second);
    }

    public final void startTimer() {
        nettyConnection.startTimer();
    }

    public final void pauseTimer() {
        nettyConnection.pauseTimer();
    }

    public final void resumeTimer() {
        nettyConnection.resetTimer();
    }
}
