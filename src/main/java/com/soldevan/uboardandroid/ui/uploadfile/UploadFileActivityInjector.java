/*
 * Contract the activity component is cast to, so that an UploadFileActivity can be handed over for
 * injection.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

public interface UploadFileActivityInjector {
  void injectActivity(UploadFileActivity activity);
}
