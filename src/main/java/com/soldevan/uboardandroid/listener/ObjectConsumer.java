package com.soldevan.uboardandroid.listener;

/**
 * accept takes any Object, so implementations must check the type themselves.
 */
public interface ObjectConsumer {
    void accept(Object o);
}
