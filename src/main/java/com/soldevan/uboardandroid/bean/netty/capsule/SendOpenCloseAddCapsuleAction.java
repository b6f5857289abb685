/*
 * Serializes an open, close or add request for one capsule entry. The message is command code
 * 0x80, then the caller's action byte, then two length fields, then the entry's file name and
 * suffix as default-charset bytes.
 */
package com.soldevan.uboardandroid.bean.netty.capsule;

import com.soldevan.uboardandroid.bean.CapsuleBean;
import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

/**
 * Description: 打开（关闭）到百宝箱命令
 */
public class SendOpenCloseAddCapsuleAction extends BaseNettyAction {
    private byte action ;
    private CapsuleBean capsuleBean;

    public SendOpenCloseAddCapsuleAction(byte opAction,CapsuleBean bean) {
        super((byte)0x80);//128
        action = opAction;
        capsuleBean = bean;
    }

    @Override
    public byte[] toByteArray() {
        byte[] name = capsuleBean.getFileName().getBytes();
        byte[] type = capsuleBean.getFileSuffix().getBytes();
        // This length covers the name and suffix together. For example, name "ab" and suffix "pdf"
        // give 2 + 3 = 5.
        byte[] nameLength = int2ByteArray(name.length+type.length);
        byte[] typeLength = int2ByteArray(1);
        byte[] message = new byte[2+nameLength.length+name.length+typeLength.length+type.length];
        message[0] = flag;
        message[1] = action; // 是否删除
        // The type-length field goes first at offset 2, followed by the name-length field, the
        // name and then the suffix. Each offset is the sum of the sizes written before it, so the
        // array sized above fills exactly.
        System.arraycopy(typeLength, 0, message, 2, typeLength.length);   // 拼接 类型长度
        System.arraycopy(nameLength, 0, message, 2+typeLength.length, nameLength.length);
        System.arraycopy(name, 0, message, 2+typeLength.length+nameLength.length, name.length);
        System.arraycopy(type, 0, message, 2+typeLength.length+nameLength.length+name.length, type.length);

        return message;
    }
}
