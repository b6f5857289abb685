/*
 * Static setter that stores the given ProtocolClient in the package-visible mTcpConnection field
 * of an UploadVideoFragment.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class UploadVideoFragmentMembersInjector {
  public static void injectConnection(UploadVideoFragment instance, ProtocolClient connection) {
    instance.mTcpConnection = connection;
  }
}
