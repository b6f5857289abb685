package com.soldevan.uboardandroid.ui.answer;

import android.widget.TextView;

import com.soldevan.uboardandroid.utils.ResourceUtils;

import j.d0.d.j_2;
import j.d0.d.k_2;
import j.w;

final class CountdownFinishListener extends k_2 implements j.d0.c.a {
   final CountdownBuilder builder;

   /**
    * Puts the text back to 18sp after the countdown's 60sp. It must run after the last tick, or
    * the size stays large.
    */
   public final void onFinished() {
      ResponderActivity.bindingOf(builder.activity).tvStatus.setTextSize(2, 18.0f);
      final TextView tvStatus = ResponderActivity.bindingOf(builder.activity).tvStatus;
      j_2.b(tvStatus, "mBinding.tvStatus");
      tvStatus.setText(ResourceUtils.INSTANCE.getString(2131755186));
   }
   
   @Override
   public Object invoke() {
      this.onFinished();
      return w.a;
   }
   
   CountdownFinishListener(final CountdownBuilder builder) {
      super(0);
      this.builder = builder;
   }
}
