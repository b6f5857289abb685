/*
 * Carries a raw byte payload under flag 65, the same flag SaveCourseWareAction uses. The array is
 * stored and returned by reference.
 */
package com.soldevan.uboardandroid.bean.netty.teach;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

import org.jetbrains.annotations.NotNull;

public final class DisconnectAction extends BaseNettyAction {

    @NotNull
    private byte[] data;

    public DisconnectAction(@NotNull byte[] data) {
        super((byte) 65);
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
