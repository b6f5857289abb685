/*
 * Wraps a payload under head byte 1 with a getter and setter pair; the constructor and the setter
 * both reject null through the Kotlin Intrinsics check, which throws before the field is assigned.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * 所有文件的流
 */
public final class AllFileSendAction extends BaseNettyAction {

    public AllFileSendAction(byte[] data) {
        super((byte) 1);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    private byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }
}
