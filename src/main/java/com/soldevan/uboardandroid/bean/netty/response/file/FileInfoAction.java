/*
 * Parses a file-info payload laid out as a 4-byte name length, that many name bytes, then a tail.
 * The constructor keeps the whole payload in data, copies the tail into infoSuffixData and decodes
 * that tail from offset 0 into infoName, so infoName comes from the bytes after the name, not from
 * the name bytes, which are not stored. The setters change one field each and leave the others as
 * they were.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * 文件信息的流
 */
public final class FileInfoAction extends BaseNettyAction {
    public FileInfoAction(byte[] data) {
        super((byte) 3);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        byte[] b = new byte[4];
        // Fewer than 4 bytes makes this copy throw before the length check runs.
        System.arraycopy(this.data, 0, b, 0, 4);
        int nameLength = ByteUtils.bytesToInt(b);
        // For 12 bytes, nameLength 5 leaves a 3-byte tail from offset 9; nameLength 8 leaves an
        // empty tail, and 9 or a negative value throws.
        if (nameLength < 0 || nameLength > this.data.length - 4) {
            throw new IllegalArgumentException("invalid name length: " + nameLength);
        }
        this.infoSuffixData = new byte[this.data.length - nameLength-4];
        System.arraycopy(this.data, nameLength + 4, this.infoSuffixData, 0, this.data.length - nameLength-4);
        String infoName = ByteUtils.bytesToString(0, this.infoSuffixData);
        // Throws if ByteUtils returns null, so infoName is never null after construction.
        Intrinsics.checkExpressionValueIsNotNull(infoName, "ByteUtil.bytesToString(0, infoSuffixData)");
        this.infoName = infoName;
    }

    private String infoName;

    private byte[] data;

    private byte[] infoSuffixData;

    public final byte[] getData() {
        return this.data;
    }

    public final String getInfoName() {
        return this.infoName;
    }

    public final byte[] getInfoSuffixData() {
        return this.infoSuffixData;
    }

    public final void setData(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final void setInfoName(String infoName) {
        Intrinsics.checkParameterIsNotNull(infoName, "<set-?>");
        this.infoName = infoName;
    }

    public final void setInfoSuffixData(byte[] infoSuffixData) {
        Intrinsics.checkParameterIsNotNull(infoSuffixData, "<set-?>");
        this.infoSuffixData = infoSuffixData;
    }

}
