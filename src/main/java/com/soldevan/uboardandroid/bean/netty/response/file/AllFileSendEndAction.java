/*
 * Keeps a payload under head byte 2 behind a getter and setter; a null argument to the constructor
 * or setter makes the Intrinsics check throw before data is assigned.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * 所有文件结束的流
 */
public final class AllFileSendEndAction extends BaseNettyAction {

    public AllFileSendEndAction(byte[] data) {
        super((byte) 2);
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
