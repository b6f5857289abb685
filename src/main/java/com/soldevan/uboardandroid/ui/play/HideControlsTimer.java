/*
 * Countdown tied to one PlayActivity that hides that activity's controls through
 * applyControlsVisible when the time runs out. onTick is empty, so only the finish has an effect.
 */
package com.soldevan.uboardandroid.ui.play;

import android.os.CountDownTimer;

public final class HideControlsTimer extends CountDownTimer {

    final PlayActivity activity;

    HideControlsTimer(long millisInFuture, long countDownInterval, PlayActivity activity) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onTick(long millisUntilFinished) {

    }

    public void onFinish() {
        PlayActivity.applyControlsVisible(activity, false);
    }
}
