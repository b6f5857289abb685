/*
 * Wraps a raw payload under head byte 2, the same byte AllFileSendStartAction passes; an exception
 * inside the try is logged under tag "rnd" and printed instead of being thrown.
 */
package com.soldevan.uboardandroid.bean.netty.response.file;

import android.util.Log;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * 所有文件开始的流
 */
public class ResponseAllFileSendStartAction extends BaseNettyAction {

    /**
     * 数据内容
     */
    public byte[] content;

    public ResponseAllFileSendStartAction(byte[] content) {
        super((byte) 2);
        try {
            this.content = content;
        } catch (Exception e) {
            Log.d("rnd", e.getMessage());
            System.out.println(e);
        }

    }
}
