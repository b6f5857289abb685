/*
 * Static setter that stores the given ProtocolClient in the package-visible tcpConnection field of
 * an UploadPicOperateActivity.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class UploadPicOperateActivityMembersInjector {
  public static void injectConnection(UploadPicOperateActivity instance, ProtocolClient connection) {
    instance.tcpConnection = connection;
  }
}
