/*
 * Runs a start/stop screen for a whiteboard, text or true/false poll. The type is chosen by
 * matching the "title" intent extra against three string resources. initView loads those strings
 * and sets the matching vote type, and the poll button then toggles between opening the vote and
 * stopping it. Network actions reach handle on the UI thread: an opened vote marks the button as
 * running, a stop or close-type action closes the screen, and a count action updates the submitted
 * text. Callers start the screen through companion.launch, and onDestroy sends goBack to the view
 * model.
 */
package com.soldevan.uboardandroid.ui.poll;

import com.soldevan.uboardandroid.R;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseCloseVoteTypeAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseOpenVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseStopVoteAction;
import com.soldevan.uboardandroid.bean.netty.response.vote.ResponseVoteNumberAction;
import com.soldevan.uboardandroid.databinding.ActivityPollStopBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollStopViewModel;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@RuntimeTypeMarker
public final class PollStopActivity extends Hilt_PollStopActivity {
   /**
    * A static holder, so callers write PollStopActivity.companion.launch. The marker argument is
    * only there to reach the private constructor.
    */
   public static final companion companion = new companion((DefaultConstructorMarker)null);
   private final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PollStopViewModel.class), new StoreProvider(this), new PollStopActivity.FactoryProvider(this));
   /**
    * Read from the intent in initView, and may be null if the extra is absent. The three option
    * fields must be loaded before startVote or restoreVote compare against them.
    */
   private String title;
   private String whiteboardOption;
   private String textOption;
   private String judgeOption;

   private final PollStopViewModel getViewModel() {
      return (PollStopViewModel)this.viewModel$delegate.getValue();
   }

   // Dispatches to the view model call for the poll type given by the title.
   private final void startVote() {
      // TextUtils.equals returns false for null against a non-null string. So a missing or unknown
      // title matches no branch, and no vote call is made.
      if (TextUtils.equals(this.title, this.whiteboardOption)) {
         this.getViewModel().openVoteWrite();
      } else if (TextUtils.equals(this.title, this.textOption)) {
         this.getViewModel().openVoteWords();
      } else if (TextUtils.equals(this.title, this.judgeOption)) {
         this.getViewModel().openVoteJudge();
      }

   }

   // Dispatches to the view model call for the poll type given by the title.
   private final void restoreVote() {
      // This is called from initView, so it only sets the vote type; opening the vote waits for
      // the button.
      if (TextUtils.equals(this.title, this.whiteboardOption)) {
         this.getViewModel().setVoteTypeWrite();
      } else if (TextUtils.equals(this.title, this.textOption)) {
         this.getViewModel().setVoteTypeWords();
      } else if (TextUtils.equals(this.title, this.judgeOption)) {
         this.getViewModel().setVoteTypeJudge();
      }

   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_poll_stop;
   }

   @Override
   public void initView() {
      // The key "title" is the same one that companion.launch writes.
      this.title = this.getIntent().getStringExtra("title");
      String option = this.getResources().getString(R.string.poll_whiteboard);
      this.whiteboardOption = option;
      option = this.getResources().getString(R.string.poll_text);
      this.textOption = option;
      option = this.getResources().getString(R.string.poll_trueorfalse);
      this.judgeOption = option;
      this.setTitle(this.title);
      // This runs after the three option strings are assigned, so the comparisons see loaded
      // values.
      this.restoreVote();
   }

   @Override
   public void initObserver() {
      ((ActivityPollStopBinding)this.getBinding()).btnPoll.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            ImageView button = ((ActivityPollStopBinding)PollStopActivity.this.getBinding()).btnPoll;
            // The button's selected state stands for "vote running", so a click on a selected
            // button ends the poll.
            boolean selected = button.isSelected();
            if (selected) {
               // The vote is stopped before finish(), and onDestroy later adds goBack.
               PollStopActivity.this.getViewModel().stopVote();
               PollStopActivity.this.finish();
            } else {
               PollStopActivity.this.startVote();
            }

            // In the start branch this marks the button as running at once, before any
            // ResponseOpenVoteAction confirms it. Both paths set it to true.
            button.setSelected(!selected);
         }
      });
   }

   @Override
   public void initData() {
      this.setStatusBarColor(R.color.poll_bg);
      this.setBackArrowStyle();
      ((ActivityPollStopBinding)this.getBinding()).tvSubmitted.setText(Html.fromHtml(ResourceUtils.INSTANCE.getString(R.string.submitted, 0, 0)));
   }

   @Override
   protected void onDestroy() {
      // This runs on every destroy, whether from the button, a server stop, or a close action.
      this.getViewModel().goBack();
      super.onDestroy();
   }

   @Override
   public void handle(BaseNettyAction nettyAction) {
      // Every branch touches views, so the work goes through runOnUiThread.
      this.runOnUiThread(new Runnable() {
         @Override
         public final void run() {
            if (nettyAction instanceof ResponseOpenVoteAction) {
               ImageView button = ((ActivityPollStopBinding)PollStopActivity.this.getBinding()).btnPoll;
               // An open vote means the poll runs, so the next click ends it.
               button.setSelected(true);
            } else if (nettyAction instanceof ResponseStopVoteAction || nettyAction instanceof ResponseCloseVoteTypeAction) {
               // A server stop and a close of the vote type both end the screen, without a local
               // stopVote call.
               PollStopActivity.this.finish();
            } else if (nettyAction instanceof ResponseVoteNumberAction) {
               // The first format argument is voteNumber and the second is voteAllNumber. For
               // example, 5 and 12 fill the submitted resource in that order.
               String htmlString = ResourceUtils.INSTANCE.getString(R.string.submitted, ((ResponseVoteNumberAction)nettyAction).voteNumber, ((ResponseVoteNumberAction)nettyAction).voteAllNumber);
               TextView submitted = ((ActivityPollStopBinding)PollStopActivity.this.getBinding()).tvSubmitted;
               submitted.setText(Html.fromHtml(htmlString));
            }
         }
      });
   }

   /**
    * A zero-argument function object that ViewModelLazy calls for the factory. It returns the
    * captured activity's default factory.
    */
   public static final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
      final ComponentActivity $this_viewModels;

      @Override
      public final ViewModelProvider.Factory invoke() {
         ViewModelProvider.Factory factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
         return factory;
      }

      public FactoryProvider(ComponentActivity activity) {
         super(0);
         this.$this_viewModels = activity;
      }
   }

   /**
    * A zero-argument function object that ViewModelLazy calls for the store. It scopes the view
    * model to the captured activity.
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

   public static final class companion {
      private companion() {
      }

      /**
       * Builds an explicit intent for this screen, carrying the poll type string under "title",
       * and starts it from the given context.
       */
      public final void launch(Context context, String title) {
         Intent intent = new Intent(context, PollStopActivity.class);
         intent.putExtra("title", title);
         context.startActivity(intent);
      }

      /**
       * This constructor only delegates to the private one; the marker is ignored.
       */
      public companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
