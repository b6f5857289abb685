/*
 * Shows a stopwatch on screen and keeps it in step with timer commands sent to a server and with
 * the server's responses. Button clicks forward start, pause, reset and connect requests to the
 * view model while driving a local stopwatch. Server start or stop responses toggle that same
 * stopwatch on the UI thread. The stopwatch, start button and time view live in static fields so
 * the nested companion and the message handler can reach them. The handler repaints the time view
 * in a self-rescheduling loop that ends once the stopwatch stops running.
 */
package com.soldevan.uboardandroid.ui.timer;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerStartAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerStopAction;
import com.soldevan.uboardandroid.databinding.FragmentTimerBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.utils.PairHolder;
import com.soldevan.uboardandroid.utils.Stopwatch;
import com.soldevan.uboardandroid.widget.TimeView;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

@RuntimeTypeMarker
public final class TimerFragment extends Hilt_TimerFragment {
    /**
     * Static so Companion and TimerHandler can reach the views; onDestroyView nulls the two view
     * fields but leaves the stopwatch in place.
     */
    public static TimeView timeView;
    public static View btnStart;
    public static Stopwatch timer;
    private TimerHandler handler;
    public static final Companion companion = new Companion();
    /**
     * Resolved on the first getViewModel call, using this fragment's view-model store and factory
     * providers.
     */
    private final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TimerViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this));

    @Override
    public void initData() {
        ((FragmentTimerBinding) getMBinding()).setClick(this);
        timer = new Stopwatch();
        handler = new TimerHandler();
        btnStart = ((FragmentTimerBinding) getMBinding()).btnStart;
        timeView = ((FragmentTimerBinding) getMBinding()).timeView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initObserver() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_to_connect:
                getViewModel().connectServer();
                break;
            case R.id.btn_reset:
                getViewModel().resetTimer();
                companion.reset();
                break;
            case R.id.btn_start:
                // Running state comes from the local stopwatch, not from the server, so a click
                // while running pauses instead of starting.
                if (!companion.isRunning()) {
                    getViewModel().startTimer();
                    timer.start();
                    ((FragmentTimerBinding) getMBinding()).btnStart.setSelected(true);
                    Message msg = handler.obtainMessage();
                    // The first repaint comes after 10 ms; later ones are posted by TimerHandler
                    // itself.
                    handler.sendMessageDelayed(msg, 10L);
                } else {
                    ((FragmentTimerBinding) getMBinding()).btnStart.setSelected(false);
                    getViewModel().pauseTimer();
                    timer.pause();
                }
                break;
            default:
        }
    }

    @Override
    public void handle(final BaseNettyAction action) {
        Activity activity = getActivity();
        if (activity != null) {
            // Posted to the UI thread because this block changes views and the stopwatch; a
            // fragment without an activity drops the action.
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    BaseNettyAction nettyAction = action;
                    // Start and stop responses are handled alike: each one flips the stopwatch, so
                    // either response starts it when stopped and pauses it when running.
                    if (nettyAction instanceof ResponseTimerStartAction
                            || nettyAction instanceof ResponseTimerStopAction) {
                        if (!companion.isRunning()) {
                            companion.getTimer().start();
                            ((FragmentTimerBinding) getMBinding()).btnStart.setSelected(true);
                            Message msg = handler.obtainMessage();
                            handler.sendMessageDelayed(msg, 10L);
                        } else {
                            ((FragmentTimerBinding) getMBinding()).btnStart.setSelected(false);
                            companion.getTimer().pause();
                        }
                    }
                }
            });
        }
    }

    private final TimerViewModel getViewModel() {
        return (TimerViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_timer;
    }

    public static final class Companion {
        public final Stopwatch getTimer() {
            return TimerFragment.timer;
        }

        public final View getBtnStart() {
            return TimerFragment.btnStart;
        }

        public final TimeView getTimeView() {
            return TimerFragment.timeView;
        }

        /**
         * Advances the stopwatch, then shows the long value of its result's tag; the tag must be a
         * Number or the cast fails.
         */
        public final void updateTime() {
            getTimer().update();
            PairHolder result = getTimer().getResult();
            getTimeView().setTime(((Number) result.tag).longValue());
        }

        public final boolean isRunning() {
            return getTimer().isRunning();
        }

        public final boolean isStarted() {
            return getTimer().isStarted();
        }

        /**
         * Stops the local stopwatch, deselects the start button and repaints so the view shows the
         * reset value; expects btnStart and timeView to be set.
         */
        public final void reset() {
            getTimer().reset();
            getBtnStart().setSelected(false);
            updateTime();
        }

        private Companion() {
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops pending repaint messages first, so TimerHandler never touches the time view after
        // it is nulled below.
        handler.removeCallbacksAndMessages(null);
        timeView = null;
        btnStart = null;
        clearCache();
    }

    // Refreshes the displayed time every second while the timer runs.
    public final class TimerHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            companion.updateTime();
            // Rescheduling only while running ends the loop on pause or reset; a later start posts
            // a fresh first message.
            if (companion.isRunning()) {
                sendMessageDelayed(obtainMessage(), 1000L);
            }
        }
    }

    private HashMap viewCache;

    @Override
    public void clearCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }
}
