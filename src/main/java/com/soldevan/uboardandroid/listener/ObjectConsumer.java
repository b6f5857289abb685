package com.soldevan.uboardandroid.listener;

/**
 * accept2 takes any Object, so implementations must check the type themselves.
 */
public interface ObjectConsumer {
    void accept2(Object o);
}
