/*
 * Declares one callback method that receives a ClassListActivity instance.
 */
package com.soldevan.uboardandroid.ui.poll;

public interface ClassListCallback {
   void onClassList(ClassListActivity activity);
}
