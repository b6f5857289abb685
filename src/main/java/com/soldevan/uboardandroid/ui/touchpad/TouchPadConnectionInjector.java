/*
 * Assigns a protocol client straight into the touch pad activity's public connection field.
 */
package com.soldevan.uboardandroid.ui.touchpad;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class TouchPadConnectionInjector {
  public static void injectTcpConnection(TouchPadActivity activity, ProtocolClient connection) {
    activity.mTcpConnection = connection;
  }
}
