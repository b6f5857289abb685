/*
 * Serializes a phone number and password for command 0x10. After the code and a zero byte come two
 * length-prefixed fields, in this order: phone length, phone, password length, password.
 */
package com.soldevan.uboardandroid.bean.netty.cloud;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;

public class SendCloudLoginMessageAction extends BaseNettyAction {
    private String mPhone;
    private String mPassword;

    public SendCloudLoginMessageAction(String phone, String password) {
        super((byte) 0x10);
        mPhone = phone;
        mPassword = password;
    }

    @Override
    public byte[] toByteArray() {
        // Both strings are encoded with the platform default charset, so the length prefixes count
        // bytes, not characters.
        byte[] phone = mPhone.getBytes();
        byte[] phoneLength = int2ByteArray(phone.length);
        byte[] password = mPassword.getBytes();
        byte[] pswLength = int2ByteArray(password.length);

        // The size adds both prefixes and both payloads to the two header bytes. The four copies
        // below therefore fill the array exactly, with no gaps.
        byte[] message = new byte[2+
                phoneLength.length+
                pswLength.length+
                phone.length+
                password.length
                ];

        message[0] = flag;
        message[1] = 0;

        // 拼接 手机号
        System.arraycopy(phoneLength, 0, message, 2, phoneLength.length);
        System.arraycopy(phone, 0, message, 2+phoneLength.length, phone.length);

        // 拼接 密码
        System.arraycopy(pswLength, 0, message, 2+phoneLength.length+phone.length, pswLength.length);
        System.arraycopy(password, 0, message, 2+phoneLength.length+phone.length+pswLength.length, password.length);

        return message;
    }
}
