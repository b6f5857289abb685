/*
 * Wraps a payload under head byte 5 behind a getter and setter; the Intrinsics check throws on a
 * null argument before the field changes.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文件结束的流
 */
public final class FileFinishAction extends BaseNettyAction {

    public FileFinishAction(byte[] data) {
        super((byte) 5);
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
