/*
 * Shows each countdown value on the status text, using the remaining seconds produced by
 * TimeRemainingMapper.
 */
package com.soldevan.uboardandroid.ui.answer;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CountdownTickListener extends Lambda implements Function1 {
   final CountdownBuilder builder;

   public final void onTick(final long it) {
      // The stream ends with 0. Skipping it leaves 1 on screen until the finish listener replaces
      // it, so the user sees only 3, 2, 1.
      if (it != 0L) {
         final TextView tvStatus = ResponderActivity.bindingOf(builder.activity).tvStatus;
         Intrinsics.checkExpressionValueIsNotNull(tvStatus, "mBinding.tvStatus");
         tvStatus.setText(String.valueOf(it));
      }
   }
   
   @Override
   public Object invoke(final Object p1) {
      this.onTick(((Number) p1).longValue());
      return Unit.INSTANCE;
   }
   
   CountdownTickListener(final CountdownBuilder builder) {
      super(1);
      this.builder = builder;
   }
}
