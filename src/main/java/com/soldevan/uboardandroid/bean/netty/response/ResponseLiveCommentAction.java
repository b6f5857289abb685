/*
 * Splits a comment string into a name and its text: data keeps the raw string, then the trimmed
 * string is cut at length, and the first length characters become name.
 */
package com.soldevan.uboardandroid.bean.netty.response;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class ResponseLiveCommentAction extends BaseNettyAction {

    public String name;
    public String content;
    public String data;

    public ResponseLiveCommentAction(byte flag, int length, String content) {
        super(flag);

        data = content;
        // Trim runs before the cut, so length counts from the first non-blank character; a length
        // past the trimmed end throws StringIndexOutOfBoundsException.
        content = content.trim();
        name = content.substring(0, length);
        this.content = content.substring(length);
    }
}
