/*
 * Receives the storage permission result for the upload tile. True opens UploadFileActivity from
 * the fragment's activity with no extras, and false shows the storage toast.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.R;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UploadPermissionCallback extends Lambda implements Function1 {
   final ToolItemClickListener listener;

   public final void invoke(boolean it) {
      if (it) {
         FragmentActivity activity = this.listener.fragment.getActivity();
         // A detached fragment has no activity, and then nothing opens even on a true result.
         if (activity != null) {
            BaseUtilsKt.navigateTo(activity, UploadFileActivity.class, null);
         }
      } else {
         Toast.makeText(this.listener.fragment.getContext(), R.string.no_sdcard_permission_name, Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public Object invoke(Object granted) {
      // A null Boolean would throw on unboxing before either branch runs.
      this.invoke(((Boolean) granted).booleanValue());
      return Unit.INSTANCE;
   }

   UploadPermissionCallback(ToolItemClickListener listener) {
      super(1);
      this.listener = listener;
   }
}
