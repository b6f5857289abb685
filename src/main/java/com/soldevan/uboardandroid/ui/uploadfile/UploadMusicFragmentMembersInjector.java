/*
 * Static setter that stores the given ProtocolClient in the package-visible mTcpConnection field
 * of an UploadMusicFragment.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class UploadMusicFragmentMembersInjector {
  public static void injectConnection(UploadMusicFragment instance, ProtocolClient connection) {
    instance.mTcpConnection = connection;
  }
}
