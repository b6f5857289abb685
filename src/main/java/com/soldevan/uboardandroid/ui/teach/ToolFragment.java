/*
 * Builds the teaching tool grid and carries out its deferred navigation. initView picks one of two
 * tile lists from the isPlatform argument, initData wraps that list in a ToolAdapter and builds
 * the stop-sharing dialog, and initObserver routes taps to ToolItemClickListener. initObserver
 * needs the adapter that initData creates, and initData needs the list that initView builds. Class
 * tiles ask the activity-scoped TeachViewModel to send a query and park a page in pendingIntent.
 * handle starts that page when a ResponseClassStateAction reports state 1, and otherwise opens the
 * class list.
 */
package com.soldevan.uboardandroid.ui.teach;

import com.soldevan.uboardandroid.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import com.soldevan.uboardandroid.MyApp;
import com.soldevan.uboardandroid.adapter.ToolAdapter;
import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.ToolBean;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.response.ResponseClassStateAction;
import com.soldevan.uboardandroid.databinding.FragmentToolBinding;
import com.soldevan.uboardandroid.listener.RuntimeTypeMarker;
import com.soldevan.uboardandroid.screen.PushService;
import com.soldevan.uboardandroid.ui.poll.ClassListActivity;
import com.soldevan.uboardandroid.utils.PermissionUtils;
import com.soldevan.uboardandroid.widget.DialogFactory;
import com.soldevan.uboardandroid.widget.RecyclerViewHolder;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RuntimeTypeMarker
public final class ToolFragment extends Hilt_ToolFragment {
   private HashMap _$_findViewCache;

   /**
    * Created once in the constructor and resolved on the first getViewModel call, using the
    * activity's store and factory.
    */
   private final Lazy viewModelLazy;
   /**
    * Holds the page waiting for the class state reply. It is set by class tiles and the send-file
    * callback, and cleared only after handle starts it.
    */
   private Intent pendingIntent;
   public List<ToolBean> mToolList;
   public ToolAdapter mToolAdapter;
   /**
    * Defaults to true, so a missing argument shows the platform tiles.
    */
   private boolean isPlatform;

   /**
    * Built in initData; every path that shows it checks isShowing first, so a second tap does not
    * stack it.
    */
   public Dialog mShareStopDlg;

   public ToolFragment(){
      super();
      // createViewModelLazy defers creation, so no activity is needed at construction; the
      // providers call requireActivity only when the value is first read.
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(TeachViewModel.class), new ActivityViewModelStoreProvider(this), new ActivityViewModelFactoryProvider(this));
      this.isPlatform = true;
   }

   /**
    * A static bridge that lets the same-package click listener and callbacks reach the private
    * getViewModel.
    */
   public static final TeachViewModel viewModelOf(ToolFragment fragment) {
      return fragment.getViewModel();
   }

   /**
    * A static bridge to the private openCamera for ToolItemClickListener.
    */
   public static final void openCameraFor(ToolFragment fragment, int position) {
      fragment.openCamera(position);
   }

   @Override
   public void initView() {
      Bundle arguments = getArguments();
      // A missing arguments bundle and a missing key both give true.
      this.isPlatform = arguments != null ? arguments.getBoolean("isPlatform", true) : true;
      // Each initView call makes a fresh list, so tiles are not appended twice.
      this.mToolList = new ArrayList<>();
      // Platform mode gets eleven tiles; otherwise there are eight class tiles.
      if (this.isPlatform) {
         this.mToolList.add(new ToolBean(R.mipmap.ic_music_cube, R.string.title_screen));
         this.mToolList.add(new ToolBean(R.mipmap.ic_upload, R.string.title_upload));
         this.mToolList.add(new ToolBean(R.mipmap.ic_photo, R.string.title_photo));
         this.mToolList.add(new ToolBean(R.mipmap.ic_video, R.string.title_video));
         this.mToolList.add(new ToolBean(R.mipmap.ic_live, R.string.title_live));
         this.mToolList.add(new ToolBean(R.mipmap.ic_b1, R.string.title_dice));
         this.mToolList.add(new ToolBean(R.mipmap.ic_spotlight, R.string.title_spotlight));
         this.mToolList.add(new ToolBean(R.mipmap.ic_timer, R.string.title_timer));
         this.mToolList.add(new ToolBean(R.mipmap.ai_tool, R.string.title_ai));
         this.mToolList.add(new ToolBean(R.mipmap.ic_ppt_mode, R.string.title_ppt));
         this.mToolList.add(new ToolBean(R.mipmap.ic_capsule, R.string.title_capsule));
      } else {
         this.mToolList.add(new ToolBean(R.mipmap.ic_interactive, R.string.title_interactive));
         this.mToolList.add(new ToolBean(R.mipmap.ic_vote, R.string.title_vote));
         this.mToolList.add(new ToolBean(R.mipmap.answer_tool, R.string.title_quick_response));
         this.mToolList.add(new ToolBean(R.mipmap.ic_random, R.string.title_random));
         this.mToolList.add(new ToolBean(R.mipmap.barrage_tool, R.string.title_barrage));
         this.mToolList.add(new ToolBean(R.mipmap.ic_send_screen, R.string.title_send_screen));
         this.mToolList.add(new ToolBean(R.mipmap.ic_send_file, R.string.title_send_file));
         this.mToolList.add(new ToolBean(R.mipmap.ic_touch, R.string.title_touch));
      }
   }

   @Override
   public void initObserver() {
      // Requires initData to have run, since mToolAdapter is only assigned there.
      ToolAdapter adapter = this.mToolAdapter;
      adapter.setOnItemClickListener(new ToolItemClickListener(this));
   }

   @Override
   public void initData() {
      this.mToolAdapter = new ToolAdapter(this.mToolList);
      RecyclerView recyclerView = ((FragmentToolBinding) this.getBinding()).recyclerView;
      recyclerView.setAdapter(this.mToolAdapter);

      // Binds the buttons of the dialog that stops a running screen share
      final class ShareStopDialogBinder extends Lambda implements Function2 {
         public final void invoke(Dialog dialog, RecyclerViewHolder viewHolder) {
            // Cancel only closes the dialog, and sharing keeps running.
            viewHolder.getView(R.id.share_stop_cancel).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  if (ToolFragment.this.getMShareStopDlg().isShowing()) {
                     ToolFragment.this.getMShareStopDlg().dismiss();
                  }
               }
            });
            viewHolder.getView(R.id.share_stop_confirm).setOnClickListener(new View.OnClickListener() {
               @Override
               public final void onClick(View view) {
                  // Confirm first sends sendCommand523 over the app's TCP connection, then stops
                  // PushService through the host activity, then closes the dialog. Without an
                  // activity the command is still sent, but the service is not stopped.
                  MyApp.Companion.getInstance().getTcpConnection().sendCommand523();
                  Intent intent = new Intent(ToolFragment.this.getContext(), PushService.class);
                  Activity activity = ToolFragment.this.getActivity();
                  if (activity != null) {
                     activity.stopService(intent);
                  }

                  if (ToolFragment.this.getMShareStopDlg().isShowing()) {
                     ToolFragment.this.getMShareStopDlg().dismiss();
                  }
               }
            });
         }

         @Override
         public Object invoke(Object dialog, Object viewHolder) {
            this.invoke((Dialog) dialog, (RecyclerViewHolder) viewHolder);
            return Unit.INSTANCE;
         }

         ShareStopDialogBinder() {
            super(2);
         }
      }

      // Created with the attached context and the share_stop_dialog layout; the binder above wires
      // its two buttons.
      this.mShareStopDlg = DialogFactory.createDialogWithDefaults(DialogFactory.INSTANCE, this.getAttachedContext(), R.layout.share_stop_dialog, false, false, false, new ShareStopDialogBinder(), 28, null);
   }

   private final void openCamera(int position) {
      // While PushService is capturing, the camera is not opened, and the tap only brings up the
      // stop-sharing dialog.
      if (PushService.capturing) {
         if (!this.mShareStopDlg.isShowing()) {
            this.mShareStopDlg.show();
         }
      } else {
         // Camera and microphone permissions are asked for together, and CameraPermissionRequest
         // forwards the mode number to the result handler.
         PermissionUtils.instance.requestPermissionDetails(this, new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"}, new CameraPermissionRequest(this, position));
      }
   }

   /**
    * Overwrites any earlier pending page, so only the latest class tile tap is kept.
    */
   public final void setPendingIntent(Intent pendingIntent) {
      this.pendingIntent = pendingIntent;
   }

   public final Intent getPendingIntent() {
      return this.pendingIntent;
   }

   public final Dialog getMShareStopDlg() {
      return this.mShareStopDlg;
   }

   public final ToolAdapter getMToolAdapter() {
      return this.mToolAdapter;
   }

   private final TeachViewModel getViewModel() {
      return (TeachViewModel) this.viewModelLazy.getValue();
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_tool;
   }

   @Override
   public void clearCache() {
      HashMap cache = this._$_findViewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.clearCache();
   }

   @Override
   public void handle(BaseNettyAction action) {
      // Other actions are ignored. The work is posted to the UI thread because it starts
      // activities, and with no activity the reply is dropped.
      if (action instanceof ResponseClassStateAction) {
         Activity activity = this.getActivity();
         if (activity != null) {
            activity.runOnUiThread(new Runnable() {
               @Override
               public final void run() {
                  // content[1] == 1 lets the queued page open
                  byte state = ((ResponseClassStateAction) action).content[1];
                  // On state 1, the parked page is started once and then cleared, so a repeated
                  // reply does not open it again; with nothing parked, nothing happens.
                  if (state == 1) {
                     Intent intent = ToolFragment.this.getPendingIntent();
                     if (intent != null) {
                        ToolFragment.this.startActivity(intent);
                        ToolFragment.this.setPendingIntent(null);
                     }
                  } else {
                     // On any other state, the parked page is not started and is kept, and the
                     // class list opens instead. showToast is false only when the parked page is
                     // DismissClassActivity; for example, a parked PollActivity gives showToast
                     // true.
                     Intent intent = ToolFragment.this.getPendingIntent();
                     if (intent != null) {
                        ComponentName component = intent.getComponent();
                        boolean showToast = !Intrinsics.areEqual(component != null ? component.getClassName() : null,
                                "com.soldevan.uboardandroid.ui.poll.DismissClassActivity");
                        FragmentActivity hostActivity = ToolFragment.this.getActivity();
                        if (hostActivity != null) {
                           Bundle bundle = new Bundle();
                           bundle.putBoolean("showToast", showToast);
                           BaseUtilsKt.navigateTo(hostActivity, ClassListActivity.class, bundle);
                        }
                     }
                  }

               }
            });
         }
      }

   }
}
