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
    * Pairs with connect. The activity calls these from initView and onDestroy respectively.
    */
   public final void disconnect() {
      this.nettyConnection.closeResponder();
   }
   
   public final void connect() {
      this.nettyConnection.openResponder();
   }
   
   public final void startResponding() {
      this.nettyConnection.stopResponder();
   }
   
   @ViewModelInject
   public ResponderViewModel(final NettyCommandSender mNettyConnection, @Assisted final SavedStateHandle savedState) {
      super();
      Intrinsics.checkNotNullParameter(mNettyConnection, "mNettyConnection");
      Intrinsics.checkNotNullParameter(savedState, "savedState");
      this.nettyConnection = mNettyConnection;
   }
}
