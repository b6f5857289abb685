/*
 * Drives a TextView through a countdown. Each tick disables the view and shows the remaining
 * seconds in the get_code_yzm string, parsed as HTML. The finish restores the send_code text and
 * re-enables the view. The view is held weakly, and once it has been collected the timer cancels
 * itself.
 */
package com.soldevan.uboardandroid.utils;

import android.os.CountDownTimer;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.soldevan.uboardandroid.R;

import java.lang.ref.WeakReference;

public class TextViewCountDownTimer extends CountDownTimer {
    private WeakReference<TextView> viewRef;//弱引用

    public TextViewCountDownTimer(TextView tv, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        viewRef = new WeakReference<>(tv);
    }

    public void cancelTimer() {
        this.cancel();
    }

    @Override
    public void onFinish() {
        if (viewRef.get() == null) {
            cancelTimer();
            return;
        }
        viewRef.get().setText(ResourceUtils.instance.getString(R.string.send_code));
        viewRef.get().setClickable(true);
        viewRef.get().setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (viewRef.get() == null) {
            cancelTimer();
            return;
        }
        viewRef.get().setClickable(false);
        viewRef.get().setEnabled(false);
        // Dividing by 999 counts ticks that arrive just early as the full second: 59,990 ms gives
        // 60, where dividing by 1000 would give 59.
        Spanned span = Html.fromHtml(ResourceUtils.instance.getString(R.string.get_code_yzm,String.valueOf(millisUntilFinished / 999)));
        viewRef.get().setText(span);
    }
}
