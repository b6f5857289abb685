/*
 * Declares one callback method that receives a PollScoreActivity instance.
 */
package com.soldevan.uboardandroid.ui.poll;

public interface PollScoreCallback {
   void onPollScore(PollScoreActivity activity);
}
