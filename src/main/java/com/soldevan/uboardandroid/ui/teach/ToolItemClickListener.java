/*
 * Routes a tap on a tool tile to its action by comparing the tile's title text with each tool's
 * string resource in turn. Simple tools open their page at once. Upload, PPT and send-file first
 * show the fragment's stop-sharing dialog while PushService is capturing, and otherwise request
 * storage permission with a callback. AI requests record-audio permission, and photo, video and
 * live go through ToolFragment.openCamera with a mode number. Class tools ask TeachViewModel to
 * send a query and park their page in the fragment's pendingIntent, which ToolFragment.handle
 * opens once the class state reply arrives with state 1.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.R;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.screen.PushService;
import com.soldevan.uboardandroid.ui.answer.ResponderActivity;
import com.soldevan.uboardandroid.ui.capsule.CapsuleActivity;
import com.soldevan.uboardandroid.ui.dice.DiceActivity;
import com.soldevan.uboardandroid.ui.feedback.FeedBackActivity;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentActivity;
import com.soldevan.uboardandroid.ui.poll.DismissClassActivity;
import com.soldevan.uboardandroid.ui.poll.PollActivity;
import com.soldevan.uboardandroid.ui.random.RandomActivity;
import com.soldevan.uboardandroid.ui.screen.ScreenShareActivity;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightActivity;
import com.soldevan.uboardandroid.ui.timer.TimerActivity;
import com.soldevan.uboardandroid.ui.touchpad.TouchPadActivity;
import com.soldevan.uboardandroid.utils.PermissionUtils;
import com.soldevan.uboardandroid.utils.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

final class ToolItemClickListener implements OnItemClickListener {
   /**
    * The permission callbacks created here read this field to reach the fragment.
    */
   final ToolFragment fragment;

   @Override
   public final void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
      // position indexes the adapter's data list, and the tile's title text is the only key used
      // to choose an action.
      String title = this.fragment.getMToolAdapter().getData().get(position).getTitle();
      // Each branch compares against the localized string, so matching follows the current
      // language. A title that matches no branch leaves the tap with no effect.
      if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_screen))) {
          FragmentActivity activity = this.fragment.getActivity();
          if (activity != null) {
              BaseUtilsKt.navigateTo(activity, ScreenShareActivity.class, null);
          }
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_upload))) {
          // Upload, PPT and send-file share this guard: while PushService is capturing, the tap
          // only shows the fragment's stop-sharing dialog and requests no permission.
          if (PushService.capturing) {
              if (!this.fragment.getMShareStopDlg().isShowing()) {
                  this.fragment.getMShareStopDlg().show();
              }
          } else {
              // On a true result, UploadPermissionCallback opens the upload page at once, without
              // the class query.
              PermissionUtils.instance.requestStorage(this.fragment, new UploadPermissionCallback(this));
          }
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_photo))) {
          // The camera mode numbers are photo 2, video 0 and live 1, and they reach CameraActivity
          // as its position extra.
          ToolFragment.openCameraFor(this.fragment, 2);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_video))) {
          ToolFragment.openCameraFor(this.fragment, 0);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_live))) {
          ToolFragment.openCameraFor(this.fragment, 1);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_dice))) {
          BaseUtilsKt.navigateFragmentTo(this.fragment, DiceActivity.class, null);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_spotlight))) {
          BaseUtilsKt.navigateFragmentTo(this.fragment, SpotlightActivity.class, null);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_timer))) {
          BaseUtilsKt.navigateFragmentTo(this.fragment, TimerActivity.class, null);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_ai))) {
          // There is no capturing guard here; only record-audio permission gates the AI page.
          PermissionUtils.instance.requestRecordAudio(this.fragment, new AIAssistantPermissionCallback(this));
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_ppt))) {
          if (PushService.capturing) {
              if (!this.fragment.getMShareStopDlg().isShowing()) {
                  this.fragment.getMShareStopDlg().show();
              }
          } else {
              PermissionUtils.instance.requestStorage(this.fragment, new PptPermissionCallback(this));
          }
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_capsule))) {
          BaseUtilsKt.navigateFragmentTo(this.fragment, CapsuleActivity.class, null);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_feedback))) {
          BaseUtilsKt.navigateFragmentTo(this.fragment, FeedBackActivity.class, null);
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_interactive))) {
          // Class tiles follow one pattern: send the query, then park the page. Nothing opens
          // until ToolFragment.handle gets a class state reply with state 1, and a later class
          // tile tap replaces the parked page.
          ToolFragment.viewModelOf(this.fragment).sendQuery();
          this.fragment.setPendingIntent(new Intent(this.fragment.getContext(), DismissClassActivity.class));
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_vote))) {
          ToolFragment.viewModelOf(this.fragment).sendQuery();
          this.fragment.setPendingIntent(new Intent(this.fragment.getContext(), PollActivity.class));
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_quick_response))) {
          ToolFragment.viewModelOf(this.fragment).sendQuery();
          this.fragment.setPendingIntent(new Intent(this.fragment.getContext(), ResponderActivity.class));
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_random))) {
          ToolFragment.viewModelOf(this.fragment).sendQuery();
          this.fragment.setPendingIntent(new Intent(this.fragment.getContext(), RandomActivity.class));
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_barrage))) {
          ToolFragment.viewModelOf(this.fragment).sendQuery();
          this.fragment.setPendingIntent(new Intent(this.fragment.getContext(), LiveCommentActivity.class));
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_send_screen))) {
          // Send screen sends a class pause and parks nothing, which leaves any earlier
          // pendingIntent in place.
          ToolFragment.viewModelOf(this.fragment).sendClassPause();
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_send_file))) {
          if (PushService.capturing) {
              if (!this.fragment.getMShareStopDlg().isShowing()) {
                  this.fragment.getMShareStopDlg().show();
              }
          } else {
              // The send-file callback parks UploadFileActivity with issendtostudent set instead
              // of opening it.
              PermissionUtils.instance.requestStorage(this.fragment, new SendToStudentPermissionCallback(this));
          }
      } else if (Intrinsics.areEqual(title, ResourceUtils.ColorResUtils.getString(R.string.title_touch))) {
          // Touch pad opens directly, with no guard and no permission request.
          BaseUtilsKt.navigateFragmentTo(this.fragment, TouchPadActivity.class, null);
      }

   }

   /**
    * Created in initObserver; it keeps the fragment for every callback it spawns.
    */
   ToolItemClickListener(ToolFragment fragment) {
      this.fragment = fragment;
   }
}
