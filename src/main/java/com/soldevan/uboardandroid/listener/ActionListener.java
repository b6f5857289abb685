/*
 * Single-method callback with no arguments and no result, run through onAction.
 */
package com.soldevan.uboardandroid.listener;

public interface ActionListener {
    void onAction();
}
