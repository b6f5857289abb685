/*
 * Thin view model that forwards random-session commands to the injected NettyCommandSender:
 * opening the session, number changes, the pick request and closing, with no state of its own
 * beyond the sender.
 */
package com.soldevan.uboardandroid.ui.random;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

import kotlin.jvm.internal.Intrinsics;

public final class RandomViewModel extends BaseViewModel {
    private final NettyCommandSender connection;

    @ViewModelInject
    public RandomViewModel(NettyCommandSender mNettyConnection, @Assisted SavedStateHandle savedState) {
        super();
        // Throws at once if either injected argument is null.
        Intrinsics.checkNotNullParameter(mNettyConnection, "mNettyConnection");
        Intrinsics.checkNotNullParameter(savedState, "savedState");
        this.connection = mNettyConnection;
    }

    public final void disconnect() {
        // Called from the activity's onDestroy to close the session.
        connection.closeRandom();
    }

    public final void startRandom() {
        connection.openRandom();
    }

    public final void sendNumber(int number) {
        // The activity calls this only after a button press has changed the number within its
        // bounds.
        connection.setRandomNumber(number);
    }

    public final void stopRandom() {
        // The pick request goes through the sender's startRandom, while opening the session goes
        // through openRandom.
        connection.startRandom();
    }
}
