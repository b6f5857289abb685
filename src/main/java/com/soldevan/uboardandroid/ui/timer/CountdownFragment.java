/*
 * A countdown timer screen with three scrolling wheels for hours, minutes and seconds. Its views,
 * running flags and active CountDownTimer are kept in static fields reached through Companion, so
 * every instance and the companion helpers share one state. initView fills the wheels and wires
 * each one to send the whole chosen time to the activity-scoped TimerViewModel, and initData
 * records the start button. A start click runs toggleCountdown, which waits one second and then
 * builds a CountDownTimer from the wheel readings and rewrites the wheels on each tick; a second
 * click pauses it. Timer responses coming in through handle either run the same toggle without
 * telling the view model, or set the wheels to a received time.
 */
package com.soldevan.uboardandroid.ui.timer;

import android.app.Activity;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerSetAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerStartAction;
import com.soldevan.uboardandroid.bean.netty.response.timer.ResponseTimerStopAction;
import com.soldevan.uboardandroid.databinding.FragmentCountdownBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.widget.TimerCountDownView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RuntimeTypeMarker
public final class CountdownFragment extends Hilt_CountdownFragment {
  /**
   * Companion is the static entry point for reading or changing the shared timer state and views.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Static, so whichever view initView stored last is the one used by every instance and by
   * Companion.
   */
  public static TimerCountDownView hourCountView;

  public static TimerCountDownView minuteCountView;

  public static TimerCountDownView secondCountView;

  /**
   * True from a start until a pause, a stop or the timer finishing; the delayed start checks it
   * and stopTimer checks it too.
   */
  private static boolean running;

  /**
   * Created in the delayed start; a pause cancels it without clearing the field, and only
   * stopTimer sets it back to null.
   */
  private static CountDownTimer countDownTimer;

  /**
   * Set on start and cleared by onFinish and resetCountdown; unlike running, a pause does not
   * clear it.
   */
  private static boolean started;

  /**
   * hour, minute and second hold the two-digit strings from the latest tick before they are pushed
   * to the wheels.
   */
  private String hour;

  private String minute;

  private String second;

  public static ImageView btnStart;

  /**
   * Looks up TimerViewModel in the host activity's store with the activity's factory, so this
   * fragment shares the activity's instance; the lookup happens on the first getViewModel call.
   */
  private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TimerViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));

  private HashMap findViewCache;

  /**
   * Wheel labels, appended to by initView in the order set out there.
   */
  private List<String> hourList = new ArrayList();

  private List<String> minuteList = new ArrayList();

  private List<String> secondList = new ArrayList();

  @Override
  public int getLayoutId() {
    return R.layout.fragment_countdown;
  }

  @Override
  public void initView() {
    TimerCountDownView timerCountDownView = ((FragmentCountdownBinding)getBinding()).d;
    Intrinsics.checkExpressionValueIsNotNull(timerCountDownView, "mBinding.hourDownView");
    // Stored statically so Companion, the listeners and the timer callbacks all reach the same
    // wheel.
    hourCountView = timerCountDownView;
    TimerCountDownView timerCountDownView1 = ((FragmentCountdownBinding)getBinding()).f;
    Intrinsics.checkExpressionValueIsNotNull(timerCountDownView1, "mBinding.minuteDownView");
    minuteCountView = timerCountDownView1;
    TimerCountDownView timerCountDownView2 = ((FragmentCountdownBinding)getBinding()).g;
    Intrinsics.checkExpressionValueIsNotNull(timerCountDownView2, "mBinding.secondDownView");
    secondCountView = timerCountDownView2;
    // The minute wheel gets 29 entries "31".."59" and then 31 entries "00".."30", 60 in all.
    int i;
    int i2 = 59;
    // Minute and second wheels run 31..59 followed by 00..30
    if (31 <= i2) {
      int i3 = 31;
      while (true) {
        this.minuteList.add(String.valueOf(i3) + "");
        if (i3 == i2) {
          break;
        }
        i3++;
      }
    }
    // Pads single digits, so 7 becomes "07"; parseInt still reads it as 7 when the wheel value is
    // sent to the view model.
    for (i = 0; 30 >= i; i++) {
      List list = this.minuteList;
      StringBuilder sb = new StringBuilder();
      sb.append(i < 10 ? "0" : "");
      sb.append(i);
      list.add(sb.toString());
    }

    TimerCountDownView timerCountDownView3 = minuteCountView;
    if (timerCountDownView3 != null) {
      timerCountDownView3.setData(this.minuteList);
      // The seconds wheel is built exactly like the minutes wheel: the same 60 labels in the same
      // order.
      int i4 = 59;
      if (31 <= i4) {
        int i5 = 31;
        while (true) {
          this.secondList.add(String.valueOf(i5) + "");
          if (i5 == i4) {
            break;
          }
          i5++;
        }
      }
      for (i = 0; 30 >= i; i++) {
        List list2 = this.secondList;
        StringBuilder sb2 = new StringBuilder();
        sb2.append(i < 10 ? "0" : "");
        sb2.append(i);
        list2.add(sb2.toString());
      }

      TimerCountDownView timerCountDownView4 = secondCountView;
      if (timerCountDownView4 != null) {
        timerCountDownView4.setData(this.secondList);
        // Hour wheel runs 07..12 followed by 00..06
        int i6 = 12;
        // With this range the hour wheel has 13 entries and tops out at "12", so the longest
        // countdown that can be picked is 12:59:59.
        if (7 <= i6) {
          int i7 = 7;
          while (true) {
            List list3 = hourList;
            StringBuilder sb3 = new StringBuilder();
            sb3.append(i7 < 10 ? "0" : "");
            sb3.append(i7);
            list3.add(sb3.toString());
            if (i7 == i6) {
              break;
            }
            i7++;
          }
        }
        for (i = 0; 6 >= i; i++) {
          List list4 = hourList;
          StringBuilder sb4 = new StringBuilder();
          sb4.append(i < 10 ? "0" : "");
          sb4.append(i);
          list4.add(sb4.toString());
        }

        TimerCountDownView timerCountDownView5 = hourCountView;
        if (timerCountDownView5 != null) {
          timerCountDownView5.setData(hourList);
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
          throw null;
        }
      } else {
        Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
        throw null;
      }
    } else {
      Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
      throw null;
    }

    TimerCountDownView hourView = hourCountView;
    if (hourView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
      throw null;
    }
    // Each listener reads the other two wheels and sends all three values as ints to setTime, so
    // the view model gets the full time after any single wheel moves; for example hour "02" with
    // "05" and "30" sends 2, 5, 30.
    hourView.setOnTimeChangeListener(new TimerCountDownView.OnTimeChangeListener() {
      @Override
      public final void onTimeChanged(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        String minuteTime = CountdownFragment.Companion.getMinuteCountView().getCurCountTime();
        String secondTime = CountdownFragment.Companion.getSecondCountView().getCurCountTime();
        TimerViewModel viewModel = getViewModel();
        int hourValue = Integer.parseInt(time);
        Intrinsics.checkExpressionValueIsNotNull(minuteTime, "minute");
        int minuteValue = Integer.parseInt(minuteTime);
        Intrinsics.checkExpressionValueIsNotNull(secondTime, "second");
        viewModel.setTime(hourValue, minuteValue, Integer.parseInt(secondTime));
      }
    });
    TimerCountDownView minuteView = minuteCountView;
    if (minuteView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
      throw null;
    }
    minuteView.setOnTimeChangeListener(new TimerCountDownView.OnTimeChangeListener() {
      @Override
      public final void onTimeChanged(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        String hourTime = CountdownFragment.Companion.getHourCountView().getCurCountTime();
        String secondTime = CountdownFragment.Companion.getSecondCountView().getCurCountTime();
        TimerViewModel viewModel = getViewModel();
        Intrinsics.checkExpressionValueIsNotNull(hourTime, "hour");
        int hourValue = Integer.parseInt(hourTime);
        int minuteValue = Integer.parseInt(time);
        Intrinsics.checkExpressionValueIsNotNull(secondTime, "second");
        viewModel.setTime(hourValue, minuteValue, Integer.parseInt(secondTime));
      }
    });
    TimerCountDownView secondView = secondCountView;
    if (secondView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
      throw null;
    }
    secondView.setOnTimeChangeListener(new TimerCountDownView.OnTimeChangeListener() {
      @Override
      public final void onTimeChanged(String time) {
        Intrinsics.checkNotNullParameter(time, "time");
        String minuteTime = CountdownFragment.Companion.getMinuteCountView().getCurCountTime();
        String hourTime = CountdownFragment.Companion.getHourCountView().getCurCountTime();
        TimerViewModel viewModel = getViewModel();
        Intrinsics.checkExpressionValueIsNotNull(hourTime, "hour");
        int hourValue = Integer.parseInt(hourTime);
        Intrinsics.checkExpressionValueIsNotNull(minuteTime, "minute");
        viewModel.setTime(hourValue, Integer.parseInt(minuteTime), Integer.parseInt(time));
      }
    });
    TimerCountDownView hourView2 = hourCountView;
    if (hourView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
      throw null;
    }
    // Every wheel starts at "00", which toggleCountdown treats as nothing to count down.
    hourView2.setCurTime("00");
    TimerCountDownView minuteView2 = minuteCountView;
    if (minuteView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
      throw null;
    }
    minuteView2.setCurTime("00");
    TimerCountDownView secondView2 = secondCountView;
    if (secondView2 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
      throw null;
    }
    secondView2.setCurTime("00");
  }

  @Override
  public void initData() {
    ((FragmentCountdownBinding)getBinding()).setClick(this);
    // Kept static so Companion and the timer's onFinish can change the button's selected state.
    ImageView imageView = ((FragmentCountdownBinding)getBinding()).b;
    Intrinsics.checkExpressionValueIsNotNull(imageView, "mBinding.btnStart");
    btnStart = imageView;
  }

  /**
   * Holds no state of its own; every accessor reads or writes CountdownFragment's static fields.
   */
  public static final class Companion {
    private Companion() {

    }

    public final boolean isRunning() {
      return running;
    }

    public final CountDownTimer getCountDownTimer() {
      return CountdownFragment.countDownTimer;
    }

    public final boolean isStarted() {
      return started;
    }

    /**
     * Throws UninitializedPropertyAccessException until initView has stored the view; the minute
     * and second getters behave the same way.
     */
    public final TimerCountDownView getHourCountView() {
      TimerCountDownView timerCountDownView = hourCountView;
      if (timerCountDownView != null) {
        return timerCountDownView;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
      throw null;
    }

    public final TimerCountDownView getMinuteCountView() {
      TimerCountDownView timerCountDownView = minuteCountView;
      if (timerCountDownView != null) {
        return timerCountDownView;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
      throw null;
    }

    public final TimerCountDownView getSecondCountView() {
      TimerCountDownView timerCountDownView = secondCountView;
      if (timerCountDownView != null) {
        return timerCountDownView;
      }
      Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
      throw null;
    }

    /**
     * Throws until initData has stored the button.
     */
    public final ImageView getBtnStart() {
      ImageView imageView = CountdownFragment.btnStart;
      if (imageView != null) {
        return imageView;
      }
      Intrinsics.throwUninitializedPropertyAccessException("btnStart");
      throw null;
    }

    public final void setRunning(boolean z) {
      CountdownFragment.running = z;
    }

    public final void setCountDownTimer(CountDownTimer countDownTimer) {
      CountdownFragment.countDownTimer = countDownTimer;
    }

    public final void setStarted(boolean z) {
      CountdownFragment.started = z;
    }

    /**
     * Cancels a live timer through stopTimer, sets every wheel back to "00" and takes it out of
     * countdown mode, deselects the start button and clears started; running is cleared only
     * inside stopTimer.
     */
    public final void resetCountdown() {
      if (CountdownFragment.Companion.getCountDownTimer() != null) {
        stopTimer();
      }
      CountdownFragment.Companion.getHourCountView().setCurTime("00");
      CountdownFragment.Companion.getMinuteCountView().setCurTime("00");
      CountdownFragment.Companion.getSecondCountView().setCurTime("00");
      CountdownFragment.Companion.getHourCountView().setOrStartCountDown(false);
      CountdownFragment.Companion.getMinuteCountView().setOrStartCountDown(false);
      CountdownFragment.Companion.getSecondCountView().setOrStartCountDown(false);
      CountdownFragment.Companion.getBtnStart().setSelected(false);
      CountdownFragment.Companion.setStarted(false);
    }

    /**
     * Acts only when a timer exists and running is true; it then clears running, cancels the timer
     * and drops the reference, so a later check finds no timer.
     */
    public final void stopTimer() {
      if (CountdownFragment.Companion.getCountDownTimer() == null || !CountdownFragment.Companion.isRunning()) {
        return;
      }
      CountdownFragment.Companion.setRunning(false);
      CountDownTimer countDownTimer = CountdownFragment.Companion.getCountDownTimer();
      if (countDownTimer != null) {
        countDownTimer.cancel();
        CountdownFragment.Companion.setCountDownTimer(null);
      } else {
        Intrinsics.throwNpe();
        throw null;
      }
    }

    /**
     * Ignores the marker and delegates to the private constructor.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Override
  public void onClick(View v) {
    Intrinsics.checkNotNullParameter(v, "v");
    int id = v.getId();
    // Ids other than reset, start and connect_server are ignored.
    if (id != R.id.btn_reset) {
      if (id != R.id.btn_start) {
        if(id == R.id.connect_server){
          getViewModel().connectServer();
        }
      } else {
        // Passing true means the view model is told about the start or pause as well.
        toggleCountdown(true);
      }
    } else {
      // The view model is told to reset and resume before the local display is cleared.
      getViewModel().resetTimer();
      getViewModel().resumeTimer();
      CountdownFragment.Companion.resetCountdown();
    }
  }

  // Starts the countdown after a one second delay, or pauses it when it is running.
  private final void toggleCountdown(final boolean isInvoke) {
    // isInvoke is true for local clicks and false for server responses, so only a local click
    // calls startTimer or pauseTimer, while a response only changes what the screen shows.
    TimerCountDownView hourCountView;
    TimerCountDownView minuteCountView;
    TimerCountDownView secondCountView;

    // Start path: if all three wheels read zero it returns with nothing changed, and any nonzero
    // wheel lets it start, for example 00:00:05.
    if (!running) {
      secondCountView = CountdownFragment.secondCountView;
      if (secondCountView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
          throw null;
      }
      String curCountTime = secondCountView.getCurCountTime();
      Intrinsics.checkExpressionValueIsNotNull(curCountTime, "mSecondCountView.curCountTime");
      if (Integer.parseInt(curCountTime) == 0) {
          minuteCountView = CountdownFragment.minuteCountView;
          if (minuteCountView == null) {
              Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
              throw null;
          }
          String curCountTime2 = minuteCountView.getCurCountTime();
          Intrinsics.checkExpressionValueIsNotNull(curCountTime2, "mMinuteCountView.curCountTime");
          if (Integer.parseInt(curCountTime2) == 0) {
              hourCountView = CountdownFragment.hourCountView;
              if (hourCountView == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
                  throw null;
              }
              String curCountTime3 = hourCountView.getCurCountTime();
              Intrinsics.checkExpressionValueIsNotNull(curCountTime3, "mHourCountView.curCountTime");
              if (Integer.parseInt(curCountTime3) == 0) {
                  return;
              }
          }
      }
      // The flags are set at once, before the one-second delay, so a second click within that
      // second takes the pause path.
      running = true;
      started = true;
      if (isInvoke) {
        getViewModel().startTimer();
      }
      ImageView imageView = btnStart;
      if(imageView != null){
          imageView.setSelected(true);
      }else{
          Intrinsics.throwUninitializedPropertyAccessException("btnStart");
          throw null;
      }
      // The countdown itself only begins once 1000 ms have passed on this thread's looper.
      new Handler().postDelayed(new Runnable() {
          @Override
          public final void run() {
              // A pause during the delay leaves running false, so this start is dropped.
              if (!CountdownFragment.Companion.isRunning()) {
                  return;
              }
              // A timer from an earlier start in the same delay window is cancelled before replacing it.
              CountDownTimer previousTimer = CountdownFragment.Companion.getCountDownTimer();
              if (previousTimer != null) {
                  previousTimer.cancel();
              }
              // Each wheel is put into countdown mode before the timer starts rewriting it.
              CountdownFragment.Companion.getHourCountView().setOrStartCountDown(true);
              CountdownFragment.Companion.getMinuteCountView().setOrStartCountDown(true);
              CountdownFragment.Companion.getSecondCountView().setOrStartCountDown(true);
              Companion companion = CountdownFragment.Companion;

              String curCountTime = companion.getSecondCountView().getCurCountTime();
              Intrinsics.checkExpressionValueIsNotNull(curCountTime, "mSecondCountView.curCountTime");
              int parseInt = Integer.parseInt(curCountTime);


              String curCountTime2 = CountdownFragment.Companion.getMinuteCountView().getCurCountTime();
              Intrinsics.checkExpressionValueIsNotNull(curCountTime2, "mMinuteCountView.curCountTime");
              // Total milliseconds from the wheels: 01:02:03 gives 3 + 2*60 + 1*3600 = 3723 s,
              // which is 3,723,000 ms.
              long millisInFuture = ((long) (((int) (((long) parseInt) + (((long) Integer.parseInt(curCountTime2)) * 60))) + (Integer.parseInt(CountdownFragment.Companion.getHourCountView().getCurCountTime()) * 3600))) * 1000;
              // Ticks every 10 ms, although the text it shows changes only once a second.
              CountDownTimer timer = new CountDownTimer(millisInFuture, 10) {
                  @Override
                  public void onFinish() {
                      // Ends on "00" and clears both flags and the button's selected state, so the
                      // next click starts instead of pausing.
                      CountdownFragment.Companion.getSecondCountView().setCurTime("00");
                      CountdownFragment.Companion.setRunning(false);
                      CountdownFragment.Companion.setStarted(false);
                      CountdownFragment.Companion.getBtnStart().setSelected(false);
                  }

                  @Override
                  public void onTick(long millisUntilFinished) {
                      // Splits what is left: 3,722,990 ms is 3722 s, which gives hour 3722/3600 =
                      // 1, minute (3722 % 3600)/60 = 2 and second 3722 % 60 = 2, shown as "01",
                      // "02", "02".
                      long totalSeconds = millisUntilFinished / 1000;
                      String str = "";
                      CountdownFragment.this.hour = (((int) (totalSeconds / 3600)) < 10 ? "0" : str) + (totalSeconds / 3600);
                      CountdownFragment.this.minute = (((int) ((totalSeconds % 3600) / 60)) < 10 ? "0" : str) + ((totalSeconds % 3600) / 60);
                      StringBuilder sb = new StringBuilder();
                      if (((int) (totalSeconds % 60)) >= 10) {
                          str = "";
                      } else {
                          str = "0";
                      }
                      sb.append(str);
                      sb.append(totalSeconds % 60);
                      CountdownFragment.this.second = sb.toString();
                      CountdownFragment.Companion.getHourCountView().setCurTime(CountdownFragment.this.hour);
                      CountdownFragment.Companion.getMinuteCountView().setCurTime(CountdownFragment.this.minute);
                      CountdownFragment.Companion.getSecondCountView().setCurTime(CountdownFragment.this.second);
                  }
              };
              // Stored statically so a pause, a reset or a later start can cancel it.
              companion.setCountDownTimer(timer);
              CountDownTimer countDownTimer2 = CountdownFragment.Companion.getCountDownTimer();
              if (countDownTimer2 != null) {
                  countDownTimer2.start();
              }
          }
      }, (long) 1000);
    }else {
      // Pause path: deselects the button, tells the view model only for a local click, then clears
      // running so a pending delayed start is dropped, and cancels any live timer.
      ImageView imageView2 = btnStart;
      if(imageView2 != null){
          imageView2.setSelected(false);
      }else{
          Intrinsics.throwUninitializedPropertyAccessException("btnStart");
          throw null;
      }
      if (isInvoke) {
         getViewModel().pauseTimer();
      }
      running = false;
      CountDownTimer countDownTimer2 = countDownTimer;
      if (countDownTimer2 != null) {
          countDownTimer2.cancel();
      }
      hourCountView = CountdownFragment.hourCountView;
      if (hourCountView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
          throw null;
      }
      // Once the timer is cancelled no more ticks arrive, so the readings written back here are
      // the ones that stay on screen.
      hourCountView.setCurTime(hourCountView.getCurCountTime());
      minuteCountView = CountdownFragment.minuteCountView;
      if (minuteCountView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
          throw null;
      }
      minuteCountView.setCurTime(minuteCountView.getCurCountTime());
      secondCountView = CountdownFragment.secondCountView;
      if (secondCountView == null) {
          Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
          throw null;
      }
      secondCountView.setCurTime(secondCountView.getCurCountTime());
      secondCountView = CountdownFragment.secondCountView;
      if (secondCountView != null) {
          String curCountTime4 = secondCountView.getCurCountTime();
          Intrinsics.checkExpressionValueIsNotNull(curCountTime4, "mSecondCountView.curCountTime");
          if (Integer.parseInt(curCountTime4) == 0) {
              minuteCountView = CountdownFragment.minuteCountView;
              if (minuteCountView != null) {
                  String curCountTime5 = minuteCountView.getCurCountTime();
                  Intrinsics.checkExpressionValueIsNotNull(curCountTime5, "mMinuteCountView.curCountTime");
                  if (Integer.parseInt(curCountTime5) == 0) {
                      hourCountView = CountdownFragment.hourCountView;
                      if (hourCountView != null) {
                          String curCountTime6 = hourCountView.getCurCountTime();
                          Intrinsics.checkExpressionValueIsNotNull(curCountTime6, "mHourCountView.curCountTime");
                          if (Integer.parseInt(curCountTime6) == 0) {
                              return;
                          }
                      } else {
                          Intrinsics.throwUninitializedPropertyAccessException("mHourCountView");
                          throw null;
                      }
                  }
              } else {
                  Intrinsics.throwUninitializedPropertyAccessException("mMinuteCountView");
                  throw null;
              }
          }
      } else {
          Intrinsics.throwUninitializedPropertyAccessException("mSecondCountView");
          throw null;
      }
    }
  }

  @Override
  public void handle(final BaseNettyAction baseNettyAction) {
    Intrinsics.checkNotNullParameter(baseNettyAction, "action");
    final Activity activity = getActivity();
    if (activity != null) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                BaseNettyAction action = baseNettyAction;
                // Start and stop responses both just flip the local state with isInvoke false, so
                // the current running flag alone decides whether the countdown starts or pauses.
                if((action instanceof ResponseTimerStartAction)||(action instanceof ResponseTimerStopAction)){
                    toggleCountdown(false);
                }else if(action instanceof ResponseTimerSetAction){
                    TimerCountDownView hourView = CountdownFragment.Companion.getHourCountView();
                    StringBuilder sb = new StringBuilder();
                    sb.append(((ResponseTimerSetAction) baseNettyAction).mHour < 10 ? "0" : "");
                    sb.append(((ResponseTimerSetAction) baseNettyAction).mHour);
                    hourView.setCurTime(sb.toString());
                    TimerCountDownView minuteView = CountdownFragment.Companion.getMinuteCountView();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(((ResponseTimerSetAction) baseNettyAction).mMinute < 10 ? "0" : "");
                    sb2.append(((ResponseTimerSetAction) baseNettyAction).mMinute);
                    minuteView.setCurTime(sb2.toString());
                    TimerCountDownView secondView = CountdownFragment.Companion.getSecondCountView();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(((ResponseTimerSetAction) baseNettyAction).mSecond < 10 ? "0" : "");
                    sb3.append(((ResponseTimerSetAction) baseNettyAction).mSecond);
                    secondView.setCurTime(sb3.toString());
                }
            }
        });
    }
  }

  @Override
  public void initObserver() {

  }

  /**
   * The first call triggers the lazy lookup, which needs the fragment to be attached to its
   * activity.
   */
  private final TimerViewModel getViewModel() {
    return (TimerViewModel)viewModelDelegate.getValue();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Empties the view cache once the view has been destroyed.
    clearCache();
  }

  @Override
  public void clearCache() {
    HashMap hashMap = this.findViewCache;
    if(hashMap != null){
        hashMap.clear();
    }
  }
}
