/*
 * Configures the observer of the countdown stream. When given an observer builder, it registers a
 * tick action and a completion action. Each action holds this object so it can reach the
 * activity's status text.
 */
package com.soldevan.uboardandroid.ui.answer;

import com.soldevan.uboardandroid.listener.ConfigurableObserver;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class CountdownBuilder extends Lambda implements Function1 {
   /**
    * Both listeners read the activity through their builder field.
    */
   final ResponderActivity activity;

   public final void subscribe(final ConfigurableObserver.ObserverBuilder<Long> receiver) {
      Intrinsics.checkNotNullParameter(receiver, "$receiver");
      receiver.setNextAction(new CountdownTickListener(this));
      receiver.setCompleteAction(new CountdownFinishListener(this));
   }
   
   @Override
   public Object invoke(final Object p1) {
      this.subscribe((ConfigurableObserver.ObserverBuilder) p1);
      return Unit.INSTANCE;
   }
   
   CountdownBuilder(final ResponderActivity activity) {
      super(1);
      this.activity = activity;
   }
}
