/*
 * Forwards the screen's three responder commands to the shared NettyCommandSender. It receives the
 * sender through Hilt's view-model injection rather than building it.
 */
package com.soldevan.uboardandroid.ui.answer;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

import kotlin.jvm.internal.Intrinsics;

public final class ResponderViewModel extends BaseViewModel {
   private final NettyCommandSender nettyConnection;
   
   /**
    * Pairs with openResponder. The activity calls openResponder from initView and this from
    * onDestroy.
    */
   public final void closeResponder() {
      this.nettyConnection.closeResponder();
   }
   
   public final void openResponder() {
      this.nettyConnection.openResponder();
   }
   
   /**
    * Sent only from the start button path. The activity's handling of a server start message runs
    * the countdown without calling this.
    */
   public final void startResponding() {
      this.nettyConnection.startResponder();
   }
   
   @ViewModelInject
   public ResponderViewModel(final NettyCommandSender mNettyConnection, @Assisted final SavedStateHandle savedState) {
      super();
      Intrinsics.checkNotNullParameter(mNettyConnection, "mNettyConnection");
      Intrinsics.checkNotNullParameter(savedState, "savedState");
      this.nettyConnection = mNettyConnection;
   }
}
