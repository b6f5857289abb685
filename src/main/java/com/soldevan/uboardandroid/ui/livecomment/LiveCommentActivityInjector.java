/*
 * Injection hook the activity component is cast to, so LiveCommentActivity receives its
 * dependencies.
 */
package com.soldevan.uboardandroid.ui.livecomment;

public interface LiveCommentActivityInjector {
  void inject(LiveCommentActivity activity);
}
