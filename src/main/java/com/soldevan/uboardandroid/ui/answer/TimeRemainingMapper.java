package com.soldevan.uboardandroid.ui.answer;

import g.a.s.f_2;

import j.d0.d.j_2;

/** Maps the elapsed tick count to the seconds still remaining. */
final class TimeRemainingMapper<T, R> implements f_2<T, R> {
   public static final TimeRemainingMapper INSTANCE;
   
   /**
    * Tick 0 gives 3 and tick 3 gives 0, so ticks count down to zero.
    */
   public final long toCountdownValue(final Long it) {
      j_2.f(it, "it");
      return 3 - it;
   }

   @Override
   public Object apply(final Object o) {
      return toCountdownValue((Long) o);
   }
   
   static {
      INSTANCE = new TimeRemainingMapper();
   }
}
