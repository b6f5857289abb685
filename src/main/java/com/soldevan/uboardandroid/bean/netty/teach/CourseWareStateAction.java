/*
 * Carries a raw byte payload under flag 64. The constructor, getter and setter store and return
 * the same array reference, without copying it.
 */
package com.soldevan.uboardandroid.bean.netty.teach;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

import org.jetbrains.annotations.NotNull;

public final class CourseWareStateAction extends BaseNettyAction {

    @NotNull
    private byte[] data;

    public CourseWareStateAction(@NotNull byte[] data) {
        super((byte) 64);
        this.data = data;
    }

    @NotNull
    public final byte[] getData() {
        return this.data;
    }

    public final void setData(@NotNull byte[] data) {
        this.data = data;
    }
}
