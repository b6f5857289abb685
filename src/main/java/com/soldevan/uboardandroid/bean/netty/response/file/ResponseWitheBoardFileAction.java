package com.soldevan.uboardandroid.bean.netty.response.file;

import android.util.Log;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

/**
 * 白板文件的流
 */
public class ResponseWitheBoardFileAction extends BaseNettyAction {

    //数据部分包长
    public int pathLength;

    /**
     * 数据内容
     */
    public byte[] content;

    public ResponseWitheBoardFileAction(byte[] fileData) {
        super((byte) 4);
        // Any failure, including a bad length, is logged and thrown on, as FileContentAction
        // throws, so no action is built without its content.
        try {
            byte[] b = new byte[4];
            System.arraycopy(fileData, 0, b, 0, 4);
            int nameLength = ByteUtils.bytesToInt(b);
            if (nameLength < 0 || nameLength > fileData.length - 4) {
                throw new IllegalArgumentException("invalid name length: " + nameLength);
            }
            // pathLength is the name length; content is everything after the name.
            this.pathLength = nameLength;
            this.content = new byte[fileData.length - nameLength-4];
            System.arraycopy(fileData, nameLength + 4, this.content, 0, fileData.length - nameLength-4);
        } catch (Exception e) {
            Log.d("rnd", e.getMessage());
            System.out.println(e);
            throw e;
        }

    }
}
