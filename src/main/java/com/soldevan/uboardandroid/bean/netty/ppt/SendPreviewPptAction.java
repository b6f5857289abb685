/*
 * Builds the preview request for command code 0x50, carrying the preview width and height.
 */
package com.soldevan.uboardandroid.bean.netty.ppt;

import com.soldevan.uboardandroid.base.BaseUtilsKt;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteBuilder;

public class SendPreviewPptAction extends BaseNettyAction {

    private int width, height;


    public SendPreviewPptAction(int width, int height) {
        super((byte) 0x50);
        this.width = width;
        this.height = height;
    }

    @Override
    public byte[] toByteArray() {

        byte[] buf = new byte[9];

        byte[] bufSize = BaseUtilsKt.intToBytes(width);
        byte[] bufOfSize = BaseUtilsKt.intToBytes(height);
        buf[0] = flag;
        System.arraycopy(bufSize, 0, buf, 1, bufSize.length);
        System.arraycopy(bufOfSize, 0, buf, bufSize.length + 1, bufOfSize.length);

        // The returned bytes come from this builder alone: three fixed bytes, followed by width
        // and height as passed to write.
        ByteBuilder buffer = new ByteBuilder();
        buffer.write(0x0a);
        buffer.write(0x0c);
        buffer.write(0xd9);
        buffer.write(width);
        buffer.write(height);
        return buffer.toByteArray();
    }
}
