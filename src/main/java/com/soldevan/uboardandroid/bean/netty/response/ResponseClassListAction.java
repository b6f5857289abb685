/*
 * Decodes a list of strings from a response. Bytes 2 to 5 give an entry count, and from offset 6
 * each entry is a four-byte size followed by that many string bytes. The loop reads the entry at
 * the front, then copies the rest into a fresh, shorter content array so the next entry again
 * starts at index 0.
 */
package com.soldevan.uboardandroid.bean.netty.response;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteArrayUtils;
import com.soldevan.uboardandroid.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

public class ResponseClassListAction extends BaseNettyAction {

    public List<String> list = new ArrayList<>();

    public byte[] dataSize = new byte[4];
    public int page;
    public byte[] content;
    public byte[] bytes;
    public byte[] entryBytes;
    public byte[] pageSize;


    public ResponseClassListAction(byte flag, byte[] content) {
        super(flag);

        pageSize = new byte[4];
        System.arraycopy(content, 2, pageSize, 0, 4);
        page = ByteUtils.bytesToIntReversed(pageSize);

        this.content = new byte[content.length - 6];
        System.arraycopy(content, 6, this.content, 0, content.length - 6);

        // A count of zero leaves list empty, while a count beyond the entries actually present
        // runs past the array and arraycopy throws.
        for (int i = 0; i < page; i++) {
            System.arraycopy(this.content, 0, dataSize, 0, 4);

            int size = ByteUtils.bytesToIntReversed(dataSize);

            entryBytes = new byte[size];
            System.arraycopy(this.content, 4, entryBytes, 0, size);
            list.add(ByteArrayUtils.bytesToString(0, entryBytes));

            // The last entry skips the trim, so content ends up holding that entry. Example: a
            // remaining [3]abc[2]de of 13 bytes leaves 13 - 3 - 4 = 6 bytes, copied from index 7.
            if (i < page - 1) {
                bytes = this.content;
                this.content = new byte[bytes.length - size - 4];
                System.arraycopy(bytes, size + 4, this.content, 0, bytes.length - size - 4);
            }
        }
    }
}
