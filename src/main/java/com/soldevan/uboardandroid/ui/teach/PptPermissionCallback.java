/*
 * Receives the storage permission result for the PPT tile. True opens PptPreviewActivity from the
 * listener's fragment with no extras, and false shows the storage toast through ToastUtils, which
 * takes no context here.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.R;
import com.hjq.toast.ToastUtils;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.ui.ppt.PptPreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class PptPermissionCallback extends Lambda implements Function1 {
   final ToolItemClickListener listener;

   public final void invoke(boolean it) {
      if (it) {
         BaseUtilsKt.navigateFragmentTo(this.listener.fragment, PptPreviewActivity.class, null);
      } else {
         ToastUtils.show(R.string.no_sdcard_permission_name);
      }

   }

   @Override
   public Object invoke(Object granted) {
      // Unboxes the Boolean for the typed overload and returns Unit as Function1 requires.
      this.invoke(((Boolean) granted).booleanValue());
      return Unit.INSTANCE;
   }

   PptPermissionCallback(ToolItemClickListener listener) {
      super(1);
      this.listener = listener;
   }
}
