/*
 * Decodes a list of capsule files under flag 0x82. The first four bytes give a file count, and
 * each entry after them is a four-byte length followed by that many name bytes. A running offset
 * walks the payload, and each decoded name is split at its last dot into a CapsuleBean appended to
 * list in payload order.
 */
package com.soldevan.uboardandroid.bean.netty.response.capsule;

import com.soldevan.uboardandroid.bean.CapsuleBean;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

import java.util.ArrayList;

public class ResponseCapsuleListAction extends BaseNettyAction {

    public byte[] content;
    public ArrayList<CapsuleBean> list = new ArrayList<>();

    public ResponseCapsuleListAction(byte[] content) {
        super((byte) 0x82);

        byte[] size;
        int offset = 0;
        CapsuleBean capsuleBean;
        String fileNameWithType;
        String fileName;
        String suffixType;

        byte[] countBytes = new byte[4];
        // 复制转换获取文件个数
        System.arraycopy(content, offset, countBytes, 0, 4);
        list.clear();
        int count = ByteUtils.bytesToInt(countBytes);
        offset += 4;
        // Offset advances by 4 and then by the length of each entry; with entries "a.txt" and "b"
        // it moves 4 → 13 → 18, and "b" gets an empty suffix. A count of zero leaves list empty.
        for (int j = 0; j < count; j++) {
            size = new byte[4];
            System.arraycopy(content, offset, size, 0, 4);
            // A negative length fails at allocation, and a length past the remaining bytes or a
            // count larger than the entries present makes arraycopy throw.
            int length = ByteUtils.bytesToInt(size);
            offset += 4;
            byte[] bytes = new byte[length];
            System.arraycopy(content, offset, bytes, 0, length);
            fileNameWithType = ByteUtils.bytesToString(0, bytes);
            offset += length;

            fileName = getFileName(fileNameWithType);
            suffixType = getFileSuffix(fileNameWithType);

            capsuleBean = new CapsuleBean(fileName, suffixType);

            list.add(capsuleBean);
        }
    }

    /**
     * 获取文件名(不含后缀)
     *
     * @param fileNameWithType 带后缀的文件名
     * @return 不含后缀的文件名
     */
    private String getFileName(String fileNameWithType) {
        // Cuts at the last dot, so "x.tar.gz" gives "x.tar"; a dotless name is returned as is.
        int lastIndex = fileNameWithType.lastIndexOf(".");
        if (lastIndex != -1) {
            return fileNameWithType.substring(0, lastIndex);
        }
        return fileNameWithType;
    }

    /**
     * 获取文件后缀类型
     *
     * @return 后缀类型(带.)
     */
    private String getFileSuffix(String fileNameWithType) {
        // Returns the part from the last dot on, dot included: "x.tar.gz" gives ".gz", and a
        // dotless name gives "".
        int lastIndex = fileNameWithType.lastIndexOf(".");
        if (lastIndex != -1) {
            return fileNameWithType.substring(lastIndex);
        }
        return "";
    }
}
