/*
 * Builds the start-class message: command code 0x91, a zero byte, then the title's default-charset
 * bytes. There is no length prefix, so the title runs to the end of the array.
 */
package com.soldevan.uboardandroid.bean.netty.classstate;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteArrayUtils;

/**
 * Description: 上课
 */
public class SendAttendClassAction extends BaseNettyAction {

    public String title;

    public SendAttendClassAction(String title) {
        super((byte) 0x91);// 145
        this.title = title;
    }

    @Override
    public byte[] toByteArray() {

        byte[] header = new byte[]{flag, (byte) 0};

        byte[] content = title.getBytes();

        byte[] result = new byte[header.length + content.length];
        System.arraycopy(header, 0, result, 0, header.length);
        System.arraycopy(content, 0, result, header.length, content.length);
        // This runs after the copy into result, so whatever it does to content cannot change the
        // returned bytes.
        ByteArrayUtils.fill(0, content);
        return result;
    }
}
