package com.soldevan.uboardandroid.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;

/**
 * Counts down on a "get code" button: while it runs the button is disabled and shows the seconds
 * left; at the end its own text comes back and it can be pressed again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView view;
    private final CharSequence text;

    public CountDownTimerUtils(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.text = view.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(view.getContext().getString(R.string.get_code_yzm, String.valueOf(millisUntilFinished / 1000)));
    }

    @Override
    public void onFinish() {
        view.setText(text);
        view.setEnabled(true);
    }
}
