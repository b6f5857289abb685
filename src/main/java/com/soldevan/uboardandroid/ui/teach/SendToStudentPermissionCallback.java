/*
 * Receives the storage permission result for the send-file tile. On a true result it does not open
 * the upload page directly: it sends a query, then parks an UploadFileActivity intent marked
 * issendtostudent in the fragment's pendingIntent for ToolFragment.handle to start. False shows
 * the storage toast.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class SendToStudentPermissionCallback extends Lambda implements Function1 {
   final ToolItemClickListener listener;

   public final void invoke(boolean it) {
      if (it) {
         ToolFragment.viewModelOf(this.listener.fragment).sendQuery();
         this.listener.fragment.setPendingIntent(new Intent(this.listener.fragment.getContext(), UploadFileActivity.class));
         Bundle bundle = new Bundle();
         bundle.putBoolean("issendtostudent", true);
         // The extras go onto the same Intent object that was just stored, so the parked intent
         // carries the flag.
         Intent intent = this.listener.fragment.getPendingIntent();
         if (intent != null) {
            intent.putExtras(bundle);
         }
      } else {
         Toast.makeText(this.listener.fragment.getContext(), R.string.no_sdcard_permission_name, Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public Object invoke(Object granted) {
      this.invoke(((Boolean) granted).booleanValue());
      return Unit.INSTANCE;
   }

   SendToStudentPermissionCallback(ToolItemClickListener listener) {
      super(1);
      this.listener = listener;
   }
}
