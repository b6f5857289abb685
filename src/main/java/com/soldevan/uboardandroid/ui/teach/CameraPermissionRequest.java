/*
 * Configures a camera and microphone permission request issued by ToolFragment.openCamera. It
 * carries the fragment and the tile's camera mode number into the result handler.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.utils.PermissionUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CameraPermissionRequest extends Lambda implements Function1 {
   final ToolFragment fragment;
   final int position;

   public final void invoke(PermissionUtils.PermissionCallbacks callbacks) {
      // Only the denied hook is set, and its handler opens the camera when the denied array is
      // empty.
      callbacks.setOnDenied(new CameraPermissionResultCallback(this));
   }

   @Override
   public Object invoke(Object callbacks) {
      this.invoke((PermissionUtils.PermissionCallbacks) callbacks);
      return Unit.INSTANCE;
   }

   CameraPermissionRequest(ToolFragment fragment, int position) {
      super(1);
      this.fragment = fragment;
      this.position = position;
   }
}
