/*
 * Sends the file-list string as command code 0x3A followed directly by its default-charset bytes.
 * There is no length field, so the message size alone bounds the text.
 */
package com.soldevan.uboardandroid.bean.netty.classstate;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description:下发文件列表
 */
public class SendClassFileToStudentCommandAction extends BaseNettyAction {

    private String mFileInfo;

    public SendClassFileToStudentCommandAction(String fileInfo) {
        super((byte) 0x3A);// 58
        mFileInfo = fileInfo;
    }

    @Override
    public byte[] toByteArray() {
        byte[] content = mFileInfo.getBytes();
        int cnn = content.length;
        // One extra slot at index 0 holds the command code. For example, a 12-byte string yields a
        // 13-byte message.
        byte[] reb = new byte[cnn + 1];
        reb[0] = flag;
        System.arraycopy(content, 0, reb, 1, cnn);
        return reb;
    }
}
