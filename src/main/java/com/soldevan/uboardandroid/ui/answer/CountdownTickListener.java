package com.soldevan.uboardandroid.ui.answer;

import android.widget.TextView;

import j.d0.c.l_2;
import j.d0.d.j_2;
import j.d0.d.k_2;
import j.w;

final class CountdownTickListener extends k_2 implements l_2 {
   final CountdownBuilder builder;

   /**
    * Zero is never shown, so the last number visible is 1. CountdownFinishListener then replaces
    * the text.
    */
   public final void onTick(final long it) {
      if (it != 0L) {
         final TextView tvStatus = ResponderActivity.bindingOf(builder.activity).tvStatus;
         j_2.b(tvStatus, "mBinding.tvStatus");
         tvStatus.setText(String.valueOf(it));
      }
   }
   
   @Override
   public Object invoke(final Object p1) {
      this.onTick(((Number) p1).longValue());
      return w.a;
   }
   
   CountdownTickListener(final CountdownBuilder builder) {
      super(1);
      this.builder = builder;
   }
}
