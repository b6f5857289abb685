/*
 * Extends ValueHolder with a second public, reassignable field named tag.
 */
package com.soldevan.uboardandroid.utils;

public class PairHolder<T, K> extends ValueHolder<T> {
    public K tag;

    public PairHolder(T value, K tag) {
        super(value);
        this.tag = tag;
    }
}
