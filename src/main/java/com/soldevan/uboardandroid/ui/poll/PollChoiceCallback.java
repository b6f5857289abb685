/*
 * Declares one callback method that receives a PollChoiceActivity instance.
 */
package com.soldevan.uboardandroid.ui.poll;

public interface PollChoiceCallback {
   void onPollChoice(PollChoiceActivity activity);
}
