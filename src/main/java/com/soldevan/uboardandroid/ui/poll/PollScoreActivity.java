/*
 * Runs a score-type vote screen. When the view is built it sets the vote type to score, and the
 * user then picks a five- or ten-option range. Confirming opens the vote with range code 1 or 2,
 * and terminating stops the vote and closes the screen. Network actions reach handle, which moves
 * to the UI thread and mirrors the server's state: it applies the chosen range, swaps the layouts
 * when the vote opens, closes on stop or close-type, and updates the submitted counter. The view
 * model is resolved lazily from this activity's store, and onDestroy sends goBack to it on every
 * teardown.
 */
package com.soldevan.uboardandroid.ui.poll;

import com.soldevan.uboardandroid.R;
import android.text.Html;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseCloseVoteTypeAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteScoreAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseSetVoteScoreAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseStopVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseVoteNumberAction;
import com.soldevan.uboardandroid.databinding.ActivityPollScoreBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollScoreViewModel;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@RuntimeTypeMarker
public final class PollScoreActivity extends Hilt_PollScoreActivity {
   /**
    * The view model is created on the first getViewModel call, from this activity's ViewModelStore
    * and default factory, which the two provider classes below supply.
    */
   private final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PollScoreViewModel.class), new StoreProvider(this), new PollScoreActivity.FactoryProvider(this));

   /**
    * The cast is needed because the Lazy field is untyped.
    */
   private final PollScoreViewModel getViewModel() {
      return (PollScoreViewModel)this.viewModel$delegate.getValue();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_poll_score;
   }

   @Override
   public void initView() {
      // The score type is set as soon as the view is built, before the user has picked or
      // confirmed anything.
      this.getViewModel().setVoteTypeScore();
   }

   @Override
   public void initObserver() {
   }

   @Override
   public void initData() {
      ((ActivityPollScoreBinding)this.getBinding()).setClick(this);
      this.setTitleRes(R.string.poll_number);
      this.setStatusBarColor(R.color.poll_bg);
      this.setBackArrowStyle();
      // The five-option selector starts selected, so confirming without touching the selectors
      // sends range 1.
      TextView textView = ((ActivityPollScoreBinding)this.getBinding()).number5;
      textView.setSelected(true);
      textView = ((ActivityPollScoreBinding)this.getBinding()).tvSubmitted;
      // The counter starts at 0 of 0 until a ResponseVoteNumberAction arrives. Html.fromHtml
      // renders any markup in the formatted resource.
      textView.setText(Html.fromHtml(ResourceUtils.INSTANCE.getString(R.string.submitted, 0, 0)));
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.TvSubmit: {
            // Confirming hides the range picker (GONE) and shows the finish panel (VISIBLE), the
            // same swap that handle makes on ResponseOpenVoteScoreAction.
            View layout = ((ActivityPollScoreBinding)this.getBinding()).llRange;
            layout.setVisibility(8);
            layout = ((ActivityPollScoreBinding)this.getBinding()).llFinish;
            layout.setVisibility(0);
            TextView option = ((ActivityPollScoreBinding)this.getBinding()).number5;
            // Range 1 stands for the five-option range and 2 for the ten-option range, the same
            // mapping that showScore gets below.
            if (option.isSelected()) {
               this.getViewModel().openScoreVote(1);
            } else {
               this.getViewModel().openScoreVote(2);
            }
            break;
         }
         case R.id.TvTerminate: {
            // Before the screen closes, the layouts are put back to the picker state: picker
            // VISIBLE and finish panel GONE.
            View layout = ((ActivityPollScoreBinding)this.getBinding()).llRange;
            layout.setVisibility(0);
            layout = ((ActivityPollScoreBinding)this.getBinding()).llFinish;
            layout.setVisibility(8);
            // The vote is stopped before finish(), while the view model is still reachable.
            this.getViewModel().stopVote();
            this.finish();
            break;
         }
         // number10 and number5 work as an exclusive pair. Each click clears the other, so exactly
         // one is selected when TvSubmit reads number5.
         case R.id.number10: {
            TextView option = ((ActivityPollScoreBinding)this.getBinding()).number5;
            option.setSelected(false);
            option = ((ActivityPollScoreBinding)this.getBinding()).number10;
            option.setSelected(true);
            // The same range code is passed here that TvSubmit would later send to openScoreVote.
            this.getViewModel().showScore(2);
            break;
         }
         case R.id.number5: {
            TextView option = ((ActivityPollScoreBinding)this.getBinding()).number5;
            option.setSelected(true);
            option = ((ActivityPollScoreBinding)this.getBinding()).number10;
            option.setSelected(false);
            this.getViewModel().showScore(1);
            break;
         }
         default:
            break;
      }

   }

   @Override
   protected void onDestroy() {
      // This runs on every destroy, including after finish() from terminate or from a stop or
      // close action. So goBack follows stopVote on the terminate path.
      this.getViewModel().goBack();
      super.onDestroy();
   }

   @Override
   public void handle(BaseNettyAction nettyAction) {
      // Every branch touches views, so the work goes through runOnUiThread. That runs the code at
      // once on the UI thread, or posts it there otherwise.
      this.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            if (nettyAction instanceof ResponseSetVoteScoreAction) {
               // performClick fires the selector's click listener as a touch would, so the
               // server's range choice updates both the selection and the view model.
               if (((ResponseSetVoteScoreAction)nettyAction).isFiveOption) {
                  ((ActivityPollScoreBinding)PollScoreActivity.this.getBinding()).number5.performClick();
               } else {
                  ((ActivityPollScoreBinding)PollScoreActivity.this.getBinding()).number10.performClick();
               }
            } else if (nettyAction instanceof ResponseOpenVoteScoreAction) {
               View layout = ((ActivityPollScoreBinding)PollScoreActivity.this.getBinding()).llRange;
               layout.setVisibility(8);
               layout = ((ActivityPollScoreBinding)PollScoreActivity.this.getBinding()).llFinish;
               layout.setVisibility(0);
            } else if (nettyAction instanceof ResponseStopVoteAction || nettyAction instanceof ResponseCloseVoteTypeAction) {
               // A server stop and a close of the vote type both end the screen, and onDestroy
               // then sends goBack.
               PollScoreActivity.this.finish();
            } else if (nettyAction instanceof ResponseVoteNumberAction) {
               // The first format argument is voteNumber and the second is voteAllNumber. For
               // example, 3 and 20 fill the submitted resource in that order.
               String htmlString = ResourceUtils.INSTANCE.getString(R.string.submitted, ((ResponseVoteNumberAction)nettyAction).voteNumber, ((ResponseVoteNumberAction)nettyAction).voteAllNumber);
               TextView submitted = ((ActivityPollScoreBinding)PollScoreActivity.this.getBinding()).tvSubmitted;
               submitted.setText(Html.fromHtml(htmlString));
            }
         }
      });
   }

   /**
    * A zero-argument function object that ViewModelLazy calls to get the factory. It holds the
    * activity so it can return that activity's default factory.
    */
   public static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      final ComponentActivity $this_viewModels;

      @Override
      public final ViewModelProvider.Factory invoke() {
         ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
         return factory;
      }

      public FactoryProvider(ComponentActivity activity) {
         // The 0 passed to Lambda is the function's arity, matching Function0.
         super(0);
         this.$this_viewModels = activity;
      }
   }

   /**
    * A zero-argument function object that ViewModelLazy calls to get the store. It returns the
    * captured activity's ViewModelStore, so the view model is scoped to that activity.
    */
   public static final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
      final ComponentActivity $this_viewModels;

      @Override
      public final ViewModelStore invoke() {
         ViewModelStore store = this.$this_viewModels.getViewModelStore();
         return store;
      }

      public StoreProvider(ComponentActivity activity) {
         super(0);
         this.$this_viewModels = activity;
      }
   }
}
