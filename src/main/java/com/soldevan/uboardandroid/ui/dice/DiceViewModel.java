/*
 * ViewModel for the dice screen that forwards each user action as one command on the Netty sender
 * and holds no dice state itself.
 */
package com.soldevan.uboardandroid.ui.dice;

import androidx.hilt.Assisted;
import androidx.hilt.lifecycle.ViewModelInject;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseViewModel;
import com.soldevan.uboardandroid.net.NettyCommandSender;

/**
 * 骰子的ViewModel
 */
public final class DiceViewModel extends BaseViewModel{

  private final NettyCommandSender nettyConnection;

  @ViewModelInject
  public DiceViewModel(NettyCommandSender mNettyConnection,
      @Assisted SavedStateHandle savedState) {
    super();
    nettyConnection = mNettyConnection;
  }

  public final void openDice() {
    nettyConnection.openDice();
  }

  /**
   * Passes the count through unchanged; the activity only sends values from 1 to 6.
   */
  public final void setDiceCount(int count) {
    nettyConnection.setDiceNumber(count);
  }

  public final void roll() {
    nettyConnection.startDice();
  }

  public final void closeDice() {
    nettyConnection.closeDice();
  }
}
