/*
 * Turns a capsule-open response into a CapsuleBean under flag 0x80. Bytes 1 to 4 are copied aside,
 * bytes 5 to 8 give the length of the file name, and the name bytes start at index 9. The decoded
 * name is split at its last dot into a base name and a suffix.
 */
package com.soldevan.uboardandroid.bean.netty.response.capsule;

import com.soldevan.uboardandroid.bean.CapsuleBean;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

public class ResponseCapsuleOpenAction extends BaseNettyAction {

    public CapsuleBean capsuleBean;

    public ResponseCapsuleOpenAction(byte[] content) {
        super((byte) 0x80);


        // 获取response指令码
        byte[] responseCodeBytes = new byte[4];
        System.arraycopy(content, 1,responseCodeBytes, 0, 4);

        // 取得紧随其后的字节长度
        byte[] length = new byte[4];
        System.arraycopy(content, 5,length, 0, 4);

        // 转换字节数
        int fileNameLength = ByteUtils.bytesToInt(length);

        byte[] filename = new byte[fileNameLength];
        System.arraycopy(content,9,filename,0,fileNameLength);

        String fileNameWithType = ByteUtils.bytesToString(0,filename);
        String fileName = getFileName(fileNameWithType);
        String suffix = getFileSuffix(fileNameWithType);

        capsuleBean = new CapsuleBean(fileName,suffix);

    }

    /**
     * 获取文件名(不含后缀)
     * @param fileNameWithType 带后缀的文件名
     * @return 不含后缀的文件名
     */
    private String getFileName(String fileNameWithType){
        // The last dot decides the split, so "slide.v1.ppt" gives "slide.v1", and a dotless name
        // comes back unchanged.
        int lastIndex = fileNameWithType.lastIndexOf(".");
        if(lastIndex!=-1){
            return fileNameWithType.substring(0,lastIndex);
        }
        return fileNameWithType;
    }

    /**
     * 获取文件后缀类型
     * @return 后缀类型(带.)
     */
    private  String getFileSuffix(String fileNameWithType){
        // Keeps the dot: "slide.v1.ppt" yields ".ppt", a dotless name yields "", and ".hidden"
        // leaves an empty base with the whole name as suffix.
        int lastIndex = fileNameWithType.lastIndexOf(".");
        if(lastIndex!=-1){
            return fileNameWithType.substring(lastIndex);
        }
        return "";
    }
}
