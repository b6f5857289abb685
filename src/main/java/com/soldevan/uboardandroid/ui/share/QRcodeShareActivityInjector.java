/*
 * Contract the Hilt component implements to fill a QRcodeShareActivity's injected fields.
 */
package com.soldevan.uboardandroid.ui.share;

public interface QRcodeShareActivityInjector {
  void injectQRcodeShareActivity(QRcodeShareActivity activity);
}
