/*
 * Holds one public value of any type that callers can reassign.
 */
package com.soldevan.uboardandroid.utils;

public class ValueHolder<T> {
    public T value;


    public ValueHolder(T value) {
        this.value = value;
    }
}
