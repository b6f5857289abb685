/*
 * Runs when the countdown stream completes, after the last digit is shown, and turns the status
 * text back from large countdown digits into the prompt to answer.
 */
package com.soldevan.uboardandroid.ui.answer;

import com.soldevan.uboardandroid.R;
import android.widget.TextView;

import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CountdownFinishListener extends Lambda implements kotlin.jvm.functions.Function0 {
   final CountdownBuilder builder;

   public final void onFinished() {
      // Size 18 in unit 2 (scaled pixels) undoes the 60 sp that the activity set when the
      // countdown was subscribed.
      ResponderActivity.bindingOf(builder.activity).tvStatus.setTextSize(2, 18.0f);
      final TextView tvStatus = ResponderActivity.bindingOf(builder.activity).tvStatus;
      Intrinsics.checkExpressionValueIsNotNull(tvStatus, "mBinding.tvStatus");
      tvStatus.setText(ResourceUtils.INSTANCE.getString(R.string.btn_answer_text));
   }
   
   @Override
   public Object invoke() {
      this.onFinished();
      return Unit.INSTANCE;
   }
   
   CountdownFinishListener(final CountdownBuilder builder) {
      super(0);
      this.builder = builder;
   }
}
