/*
 * Acts on the denied permissions of a camera request. An empty array opens CameraActivity with the
 * mode number as the position extra, and any denied entry shows the camera toast.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.R;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.ui.camera.CameraActivity;
import com.tbruyelle.rxpermissions2.Permission;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class CameraPermissionResultCallback extends Lambda implements Function1 {
   final CameraPermissionRequest request;

   public final void invoke(Permission[] it) {
      // nothing denied: open the camera page
      if (it.length == 0) {
         FragmentActivity activity = this.request.fragment.getActivity();
         // A detached fragment has no activity, and then the tap silently does nothing.
         if (activity != null) {
            Bundle bundle = new Bundle();
            // For example, the video tile passes 0, so CameraActivity receives position 0.
            bundle.putInt("position", this.request.position);
            BaseUtilsKt.navigateTo(activity, CameraActivity.class, bundle);
         }
      } else {
         // The camera toast is shown even when only RECORD_AUDIO was denied.
         ToastUtils.show(R.string.no_camera_permission_name);
      }

   }

   @Override
   public Object invoke(Object denied) {
      this.invoke((Permission[]) denied);
      return Unit.INSTANCE;
   }

   CameraPermissionResultCallback(CameraPermissionRequest request) {
      super(1);
      this.request = request;
   }
}
