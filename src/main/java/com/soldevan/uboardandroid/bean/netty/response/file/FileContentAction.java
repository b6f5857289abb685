/*
 * Strips a length-prefixed name from a file-content payload and keeps only the bytes after it,
 * under head byte 4; the name itself is discarded.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文件内容的流
 */
public final class FileContentAction extends BaseNettyAction {

    public FileContentAction(byte[] fileData) {
        super((byte) 4);
        Intrinsics.checkParameterIsNotNull(fileData, "fileData");
        // 前4个字节为名称长度，名称之后为文件内容
        byte[] b = new byte[4];
        // A payload shorter than 4 bytes makes this copy throw before the length is checked.
        System.arraycopy(fileData, 0, b, 0, 4);
        int nameLength = ByteUtils.bytesToInt(b);
        // For a 10-byte payload, nameLength 3 keeps the 3 bytes from offset 7, nameLength 6 leaves
        // an empty array, and 7 or a negative value throws.
        if (nameLength < 0 || nameLength > fileData.length - 4) {
            throw new IllegalArgumentException("invalid name length: " + nameLength);
        }
        this.data = new byte[fileData.length - nameLength-4];
        System.arraycopy(fileData, nameLength + 4, this.data, 0, fileData.length - nameLength-4);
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
