/*
 * Declares one callback method that receives a PollActivity instance.
 */
package com.soldevan.uboardandroid.ui.poll;

public interface PollCallback {
   void onPoll(PollActivity activity);
}
