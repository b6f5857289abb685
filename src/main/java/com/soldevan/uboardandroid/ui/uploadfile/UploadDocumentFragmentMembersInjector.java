/*
 * Static setter that stores the given ProtocolClient in the package-visible tcpConnection field of
 * an UploadDocumentFragment.
 */
package com.soldevan.uboardandroid.ui.uploadfile;

import com.soldevan.uboardandroid.net.ProtocolClient;

public final class UploadDocumentFragmentMembersInjector {
  public static void injectConnection(UploadDocumentFragment instance,
      ProtocolClient connection) {
    instance.tcpConnection = connection;
  }
}
