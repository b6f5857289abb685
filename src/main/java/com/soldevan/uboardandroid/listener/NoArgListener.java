/*
 * Callback with a single no-argument execute method and no result.
 */
package com.soldevan.uboardandroid.listener;

public interface NoArgListener {
    /**
     * 执行方法
     */
    void execute();
}
