package com.soldevan.uboardandroid.ui.answer;

import com.soldevan.uboardandroid.listener.ConfigurableObserver;

import j.d0.c.l_2;
import j.d0.d.j_2;
import j.d0.d.k_2;
import j.w;

final class CountdownBuilder extends k_2 implements l_2 {
   final ResponderActivity activity;

   /**
    * Wires the tick and complete handlers. Both reach the activity through this builder, so they
    * keep it referenced while subscribed.
    */
   public final void subscribe(final ConfigurableObserver.ObserverBuilder<Long> receiver) {
      j_2.f(receiver, "$receiver");
      receiver.setNextAction(new CountdownTickListener(this));
      receiver.setCompleteAction(new CountdownFinishListener(this));
   }
   
   @Override
   public Object invoke(final Object p1) {
      this.subscribe((ConfigurableObserver.ObserverBuilder) p1);
      return w.a;
   }
   
   CountdownBuilder(final ResponderActivity activity) {
      super(1);
      this.activity = activity;
   }
}
