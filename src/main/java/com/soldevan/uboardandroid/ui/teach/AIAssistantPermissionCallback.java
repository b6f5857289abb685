/*
 * Receives the record-audio permission result that ToolItemClickListener requests for the AI tile.
 * A true result opens AIAssistantActivity from the listener's fragment with no extras, and false
 * shows a short toast instead.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.R;
import android.widget.Toast;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.ui.ai.AIAssistantActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class AIAssistantPermissionCallback extends Lambda implements Function1 {
   final ToolItemClickListener listener;

   public final void invoke(boolean it) {
      if (it) {
         BaseUtilsKt.navigateFragmentTo(this.listener.fragment, AIAssistantActivity.class, null);
      } else {
         Toast.makeText(this.listener.fragment.getContext(), R.string.no_audio_permission_name, Toast.LENGTH_SHORT).show();
      }

   }

   @Override
   public Object invoke(Object granted) {
      // This is the Function1 entry point: it unboxes the Boolean, so a null would throw here, and
      // returns Unit.
      this.invoke(((Boolean) granted).booleanValue());
      return Unit.INSTANCE;
   }

   AIAssistantPermissionCallback(ToolItemClickListener listener) {
      super(1);
      this.listener = listener;
   }
}
