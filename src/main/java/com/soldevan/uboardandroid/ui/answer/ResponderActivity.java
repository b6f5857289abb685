/*
 * Screen for a quick-response round: the user starts it, sees a 3-2-1 countdown on the status
 * text, then sees who answered first or resets for another round. The responder is opened on the
 * server from initView and closed in onDestroy, both through ResponderViewModel. User actions
 * arrive through onClick, and server messages arrive through handle, which moves them to the UI
 * thread. Both the start button and a server start message run startCountdown. Its callbacks write
 * to the status text via bindingOf.
 */
package com.soldevan.uboardandroid.ui.answer;

import com.soldevan.uboardandroid.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseResponderAction;
import com.soldevan.uboardandroid.bean.netty.response.responder.ResponseResponderCloseAction;
import com.soldevan.uboardandroid.bean.netty.response.responder.ResponseResponderStartAction;
import com.soldevan.uboardandroid.databinding.ActivityResponseBinding;
import com.soldevan.uboardandroid.listener.ConfigurableObserver;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;

import java.util.concurrent.TimeUnit;

/**
 * 抢答作答
 */
@RuntimeTypeMarker
public final class ResponderActivity extends Hilt_ResponderActivity<ActivityResponseBinding> {
   /**
    * Created on the first getViewModel call. The store provider ties it to this activity's
    * ViewModelStore and the factory provider ties it to the Hilt factory, so ResponderViewModel
    * gets its command sender injected.
    */
   private final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ResponderViewModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

   /** Gives the countdown callbacks access to the binding. */
   public static final ActivityResponseBinding bindingOf(ResponderActivity activity) {
      return activity.getMBinding();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_response;
   }

   @Override
   public void initObserver() {
   }

   @Override
   public void initData() {
      getMBinding().setHandler(this);
      setStatusBarColor(R.color.poll_bg);
      setTitleRes(R.string.whiteboard_untils_answer);
      setBackArrowStyle();
   }

   @Override
   public void initView() {
      // Opening at view setup keeps the server-side responder open for the whole life of this
      // screen, including while the user resets between rounds.
      getViewModel().openResponder();
   }

   // Counts down 3, 2, 1 on the status text before responding starts
   private final void startCountdown() {
      // intervalRange(0, 4, 0, 1, SECONDS) emits 0 at once, then 1, 2, 3 a second apart. The
      // mapper turns these into 3, 2, 1, 0, so the countdown lasts about three seconds.
      // doOnSubscribe clears the text and enlarges it to 60 sp before the first value arrives.
      Observable w = BaseUtilsKt.delayObservable(Observable.intervalRange(0L, 4L, 0L, 1L, TimeUnit.SECONDS).map(TimeRemainingMapper.INSTANCE), 0L).doOnSubscribe(new Consumer<Disposable>() {
         @Override
         public final void accept(Disposable it) {
            final TextView tvStatus = getMBinding().tvStatus;
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "mBinding.tvStatus");
            tvStatus.setText("");
            getMBinding().tvStatus.setTextSize(2, 60.0f);
         }
      });
      Intrinsics.checkExpressionValueIsNotNull(w, "Observable.intervalRange…IT_SP, 60f)\n            }");
      // The observer gets its tick and completion actions from CountdownBuilder. They write each
      // value to the status text and restore the prompt at the end.
      BaseUtilsKt.bindLifecycle(w, this).subscribe(
              new ConfigurableObserver<Long>(new CountdownBuilder(this)));
   }

   @Override
   public void onClick(final View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      switch (v.getId()) {
         // Local start: run the countdown, disable the button to block a second start, show the
         // stop button, and tell the server that responding has begun.
         case R.id.btn_start:
            //开始作答
            startCountdown();
            final ImageView btnStart = getMBinding().btnStart;
            Intrinsics.checkExpressionValueIsNotNull(btnStart, "mBinding.btnStart");
            btnStart.setEnabled(false);
            final TextView btnStop = getMBinding().btnStop;
            Intrinsics.checkExpressionValueIsNotNull(btnStop, "mBinding.btnStop");
            btnStop.setVisibility(View.VISIBLE);
            getViewModel().startResponding();
            break;
         // Reset returns the screen to its state before a round: start enabled, start prompt
         // shown, race panel visible, result panel and stop button hidden. It sends nothing to the
         // server.
         case R.id.btn_reset:
            final ImageView btnStart2 = getMBinding().btnStart;
            Intrinsics.checkExpressionValueIsNotNull(btnStart2, "mBinding.btnStart");
            btnStart2.setEnabled(true);
            final TextView tvStatus = getMBinding().tvStatus;
            Intrinsics.checkExpressionValueIsNotNull(tvStatus, "mBinding.tvStatus");
            tvStatus.setText(ResourceUtils.INSTANCE.getString(R.string.btn_start_text));
            final LinearLayout llResult = getMBinding().llResult;
            Intrinsics.checkExpressionValueIsNotNull(llResult, "mBinding.llResult");
            llResult.setVisibility(View.GONE);
            final ViewGroup llRace = getMBinding().llRace;
            Intrinsics.checkExpressionValueIsNotNull(llRace, "mBinding.llRace");
            llRace.setVisibility(View.VISIBLE);
            final TextView btnStop2 = getMBinding().btnStop;
            Intrinsics.checkExpressionValueIsNotNull(btnStop2, "mBinding.btnStop");
            btnStop2.setVisibility(View.GONE);
            break;
          // Finishing leads to onDestroy, which closes the responder on the server.
          case R.id.btn_stop:
              finish();
              break;
         default:
            break;
      }
   }

   @Override
   protected void onDestroy() {
      // Closes the responder before super.onDestroy, while the ViewModel is still reachable.
      getViewModel().closeResponder();
      super.onDestroy();
   }

   private final ResponderViewModel getViewModel() {
      return (ResponderViewModel)viewModelLazy.getValue();
   }

   @Override
   public void handle(final BaseNettyAction action) {
      Intrinsics.checkNotNullParameter(action, "action");
      // View changes must run on the UI thread, so the whole dispatch is posted there. Actions of
      // any other type fall through and change nothing.
      runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            // A responder result: show the winner's name and swap the race panel for the result
            // panel.
            if (action instanceof ResponseResponderAction) {
               final String responderName = ((ResponseResponderAction)action).responderName;
               final TextView tvRespondername = getMBinding().tvRespondername;
               Intrinsics.checkExpressionValueIsNotNull(tvRespondername, "mBinding.tvRespondername");
               tvRespondername.setText(responderName);
               final ViewGroup llRace = getMBinding().llRace;
               Intrinsics.checkExpressionValueIsNotNull(llRace, "mBinding.llRace");
               llRace.setVisibility(View.GONE);
               final LinearLayout llResult = getMBinding().llResult;
               Intrinsics.checkExpressionValueIsNotNull(llResult, "mBinding.llResult");
               llResult.setVisibility(View.VISIBLE);
            }
            else if (action instanceof ResponseResponderCloseAction) {
               finish();
            }
            else if (action instanceof ResponseResponderStartAction) {
               final ImageView btnStart = getMBinding().btnStart;
               Intrinsics.checkExpressionValueIsNotNull(btnStart, "mBinding.btnStart");
               btnStart.setEnabled(false);
               final ViewGroup llRace2 = getMBinding().llRace;
               Intrinsics.checkExpressionValueIsNotNull(llRace2, "mBinding.llRace");
               llRace2.setVisibility(View.VISIBLE);
               final LinearLayout llResult2 = getMBinding().llResult;
               Intrinsics.checkExpressionValueIsNotNull(llResult2, "mBinding.llResult");
               llResult2.setVisibility(View.GONE);
               startCountdown();
               final TextView btnStop = getMBinding().btnStop;
               Intrinsics.checkExpressionValueIsNotNull(btnStop, "mBinding.btnStop");
               btnStop.setVisibility(View.VISIBLE);
            }
         }
      });
   }
}
