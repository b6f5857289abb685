/*
 * Handler for one received BaseNettyAction, which may throw IOException while handling it.
 */
package com.soldevan.uboardandroid.listener;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

import java.io.IOException;

public interface NettyActionListener {
    void handle(BaseNettyAction action) throws IOException;
}
