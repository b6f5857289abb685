/*
 * Builds an AI explain request as the inherited flag byte (AI_EXPLAIN, 0x62, passed to the
 * superclass) followed by the content's bytes in the platform default charset, which on Android is
 * UTF-8. The text "ok" gives three bytes, empty content gives one byte, and a null content throws
 * when the request is built.
 */
package com.soldevan.uboardandroid.bean.netty.ai;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.bean.netty.Flag;

public class SendAIAssistantExplainAction extends BaseNettyAction {

    private String mContent;

    public SendAIAssistantExplainAction(String content) {
        super(Flag.AI_EXPLAIN);
        mContent = content;
    }

    @Override
    public byte[] toByteArray() {
        byte[]  dataByte = mContent.getBytes();
        byte[] requestContent = new byte[dataByte.length + 1];
        requestContent[0] = flag;
        System.arraycopy(dataByte, 0, requestContent, 1, dataByte.length);
        return requestContent;
    }
}
