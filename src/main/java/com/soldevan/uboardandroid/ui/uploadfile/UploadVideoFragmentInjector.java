/*
 * Contract the fragment component is cast to, so that an UploadVideoFragment can be handed over
 * for injection.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

public interface UploadVideoFragmentInjector {
  void injectFragment(UploadVideoFragment fragment);
}
