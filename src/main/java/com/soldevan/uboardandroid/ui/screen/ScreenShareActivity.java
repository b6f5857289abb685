/*
 * Screen-sharing menu that shows this device's name and opens the phone or PC sharing screen. When
 * PushService reports that capture is already running, the PC button offers a dialog to stop it
 * instead of opening the PC screen. initData routes the layout's clicks to this activity, and
 * initView builds the stop dialog once. onClick then dispatches every button by view id, including
 * the dialog's two buttons. The ScreenShareModel is fetched lazily through the activity's
 * ViewModel store and default factory, and it is used only when a share is stopped.
 */
package com.soldevan.uboardandroid.ui.screen;

import com.soldevan.uboardandroid.R;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.databinding.ActivityScreenShareNewBinding;
import com.soldevan.uboardandroid.screen.PushService;
import com.soldevan.uboardandroid.ui.screen.viewmodel.ScreenShareModel;
import com.soldevan.uboardandroid.widget.DialogFactory;
import com.soldevan.uboardandroid.widget.RecyclerViewHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.Unit;

public final class ScreenShareActivity extends Hilt_ScreenShareActivity {
   /**
    * Null until initView assigns it. Each use in onClick tests for null and throws
    * UninitializedPropertyAccessException rather than letting a NullPointerException occur.
    */
   public Dialog shareStopDialog;
   /**
    * The store and factory are wrapped in lambdas, so neither is read while the activity is still
    * being constructed. The model is created on the first getValue and returned from the cache
    * afterwards.
    */
   private final Lazy viewModelLazy = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ScreenShareModel.class), new ViewModelStoreProvider(this), new ViewModelFactoryProvider(this));

   private final ScreenShareModel getViewModel() {
      return (ScreenShareModel)this.viewModelLazy.getValue();
   }

   @Override
   public int getLayoutId() {
      return R.layout.activity_screen_share_new;
   }

   @Override
   public void initData() {
      ActivityScreenShareNewBinding binding = (ActivityScreenShareNewBinding)this.getBinding();
      // Registering this activity as the layout's handler is how the two share buttons reach
      // onClick.
      binding.setHandler(this);
      this.setTitleRes(R.string.title_screen);
   }

   @Override
   public void initObserver() {
   }

   @Override
   public void initView() {
      TextView hostNameText = ((ActivityScreenShareNewBinding)this.getBinding()).titleText;
      Intrinsics.checkExpressionValueIsNotNull(hostNameText, "mBinding.screenHostNameTv");
      // The heading shows the name held by the app's MyApp instance.
      hostNameText.setText(MyApp.Companion.getInstance().getName());

      // Routes both buttons of the stop-sharing dialog to this activity's onClick
      final class DialogInitializer extends Lambda implements kotlin.jvm.functions.Function2 {
         DialogInitializer() {
            super(2);
         }

         public final void bind(Dialog dialog, RecyclerViewHolder viewHolder) {
            Intrinsics.checkNotNullParameter(dialog, "<anonymous parameter 0>");
            Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
            // onClick handles both ids.
            viewHolder.getTextView(R.id.share_stop_cancel).setOnClickListener(ScreenShareActivity.this);
            viewHolder.getTextView(R.id.share_stop_confirm).setOnClickListener(ScreenShareActivity.this);
         }

         @Override
         public Object invoke(Object dialog, Object viewHolder) {
            this.bind((Dialog)dialog, (RecyclerViewHolder)viewHolder);
            return Unit.INSTANCE;
         }
      }
      // Built once per activity and kept in shareStopDialog, so repeated presses reuse the same
      // dialog instead of creating new ones. The initializer passed here attaches the two button
      // listeners.
      this.shareStopDialog = DialogFactory.createDialogWithDefaults(DialogFactory.INSTANCE, this, R.layout.share_stop_dialog, false, false, false, new DialogInitializer(), 28, null);
   }

   @Override
   public void onClick(View v) {
      Intrinsics.checkNotNullParameter(v, "v");
      switch(v.getId()) {
      // Phone sharing opens directly, whatever the capture state.
      case R.id.android_screen_share:
         this.startActivity(new Intent(this, PhoneScreenShareActivity.class));
         break;
      case R.id.pc_screen_share:
         // While capture runs, the PC button offers to stop it instead of opening another share.
         // The isShowing test keeps a second press from calling show on a dialog that is already
         // visible.
         if (PushService.capturing) {
            Dialog dialog = this.shareStopDialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
               throw null;
            }
            if (!dialog.isShowing()) {
               dialog = this.shareStopDialog;
               if (dialog == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
                  throw null;
               }
               dialog.show();
            }
         } else {
            this.startActivity(new Intent(this, PcScreenShareActivity.class));
         }
         break;
      // Cancel only closes the dialog and leaves capture running.
      case R.id.share_stop_cancel: {
         Dialog dialog = this.shareStopDialog;
         if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
            throw null;
         }
         if (dialog.isShowing()) {
            dialog = this.shareStopDialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
               throw null;
            }
            dialog.dismiss();
         }
         break;
      }
      case R.id.share_stop_confirm: {
         // Confirm first asks the model to stop sharing, then stops PushService, then closes the
         // dialog. For example, with capture on, pressing the PC button and then confirm runs
         // exactly these three steps in that order.
         this.getViewModel().stopSharing();
         this.stopService(new Intent(this, PushService.class));
         Dialog dialog = this.shareStopDialog;
         if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
            throw null;
         }
         if (dialog.isShowing()) {
            dialog = this.shareStopDialog;
            if (dialog == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mShareStopDlg");
               throw null;
            }
            dialog.dismiss();
         }
         break;
      }
      // Clicks from any other view are ignored.
      default:
         break;
      }

   }
}
