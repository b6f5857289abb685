/*
 * Callback that receives a result delivered as a Packet.
 */
package com.soldevan.uboardandroid.listener;

import com.soldevan.uboardandroid.utils.Packet;

public interface ObjectResultListener {
    void onResult(Packet packet);
}
