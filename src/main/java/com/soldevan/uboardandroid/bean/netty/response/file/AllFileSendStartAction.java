/*
 * Reads a file-name list from a payload: the constructor decodes the bytes from offset 0 into a
 * string with ByteUtils and splits it on "*" to count pages. The raw bytes, the decoded names and
 * the page count then sit in separate fields with getters and setters. The setters do not update
 * one another, so calling setAllFileName leaves page at the count taken at construction.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * 所有文件开始的流
 */
public final class AllFileSendStartAction extends BaseNettyAction {


    public AllFileSendStartAction(byte[] data) {
        super((byte) 2);
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
        allFileName = "";
        String allFileNameData = ByteUtils.bytesToString(0, data);
        // Throws if ByteUtils returns null, so allFileName never holds null after construction.
        Intrinsics.checkExpressionValueIsNotNull(allFileNameData, "ByteUtil.bytesToString(0,data)");
        this.allFileName = allFileNameData;
        // 文件名以 "*" 分隔，段数即页数
        List<String> lists = StringsKt.split(this.allFileName, new String[]{"*"}, false, 0);
        this.page = lists.size();
    }

    private String allFileName;

    private byte[] data;

    private int page;

    public final String getAllFileName() {
        return this.allFileName;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final int getPage() {
        return this.page;
    }

    public final void setAllFileName(String allFileName) {
        Intrinsics.checkParameterIsNotNull(allFileName, "<set-?>");
        this.allFileName = allFileName;
    }

    public final void setData(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final void setPage(int page) {
        this.page = page;
    }
}
