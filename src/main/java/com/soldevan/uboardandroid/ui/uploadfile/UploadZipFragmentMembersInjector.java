/*
 * Static setter that stores the given ProtocolClient in the package-visible tcpConnection field of
 * an UploadZipFragment.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class UploadZipFragmentMembersInjector {
  public static void injectConnection(UploadZipFragment instance, ProtocolClient connection) {
    instance.tcpConnection = connection;
  }
}
