/*
 * Stateless, so the single INSTANCE serves every countdown.
 */
package com.soldevan.uboardandroid.ui.answer;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

/** Maps the elapsed tick count to the seconds still remaining. */
final class TimeRemainingMapper<T, R> implements Function<T, R> {
   public static final TimeRemainingMapper INSTANCE;
   
   public final long toCountdownValue(final Long it) {
      Intrinsics.checkNotNullParameter(it, "it");
      // With intervalRange emitting 0, 1, 2, 3, this yields 3, 2, 1, 0. A count of 4 or more would
      // give negative values.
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
