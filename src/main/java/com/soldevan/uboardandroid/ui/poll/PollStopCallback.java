/*
 * Declares one callback method that receives a PollStopActivity instance.
 */
package com.soldevan.uboardandroid.ui.poll;

public interface PollStopCallback {
   void onPollStop(PollStopActivity activity);
}
