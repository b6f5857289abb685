/*
 * Declares one callback method that receives a DismissClassActivity instance.
 */
package com.soldevan.uboardandroid.ui.poll;

public interface DismissClassCallback {
   void onDismissClass(DismissClassActivity activity);
}
