/*
 * Declares one callback that receives a TeachLandscapeActivity.
 */
package com.soldevan.uboardandroid.ui.teach;

public interface TeachLandscapeCallback {
   void onLandscapeActivity(TeachLandscapeActivity activity);
}
