/*
 * Decodes a page-count packet whose tail may carry login credentials. The two counts come from
 * single bytes. From offset 19 there is an optional block: a login flag, then a length-prefixed
 * phone string, then a length-prefixed password string. Any length that would run past the packet
 * resets isLogin to 0, so callers can test isLogin == 1 before reading phone and password.
 */
package com.soldevan.uboardandroid.bean.netty.response.whiteboard;

import com.soldevan.uboardandroid.bean.netty.BaseNettyAction;
import com.soldevan.uboardandroid.utils.ByteUtils;

public class ResponseWhiteBoardPageCountNumberAction extends BaseNettyAction {

    public int countPage;
    public int currentPage;
    public byte[] countPages = new byte[4];
    public byte[] currentPages = new byte[4];
    public int isLogin;
    public String phone;
    public String password;

    public ResponseWhiteBoardPageCountNumberAction(byte[] data) {
        super((byte) 0);
        this.countPage = data[0];
        this.currentPage = data[2];
        isLogin = 0;
        // Packets of 19 bytes or fewer carry no login block, which leaves isLogin at 0 and both
        // strings null.
        if (data.length < 20) {
            return;
        }

        byte datas[] = new byte[data.length - 19];
        System.arraycopy(data, 19, datas, 0, datas.length);
        isLogin = datas[0];
        if (isLogin == 1) {
            //读取4个字节长度的整型，再根据这个长度读取正文
            byte lengthByte[] = new byte[4];
            if (datas.length < 1 + 4 + 4) {
                isLogin = 0;
                return;
            }
            System.arraycopy(datas, 1, lengthByte, 0, lengthByte.length);
            int phoneLength = ByteUtils.readLength(lengthByte);
            // The bound leaves room for the password length field. With 11 bytes after offset 19,
            // phoneLength may be at most 11 - 1 - 4 - 4 = 2.
            if (phoneLength < 0 || phoneLength > datas.length - 1 - 4 - 4) {
                isLogin = 0;
                return;
            }
            byte phoneByte[] = new byte[phoneLength];
            System.arraycopy(datas, 1 + 4, phoneByte, 0, phoneByte.length);
            phone = ByteUtils.readString(0, phoneByte);
            byte passwordByte[] = new byte[4];
            System.arraycopy(datas, 1 + 4 + phoneByte.length, passwordByte, 0, passwordByte.length);
            int passwordLength = ByteUtils.readLength(passwordByte);
            // Checks that the password fits in what remains after the phone. On failure phone is
            // cleared as well, so neither string is left set while isLogin is 0.
            if (passwordLength < 0 || passwordLength > datas.length - 1 - 4 - phoneByte.length - 4) {
                isLogin = 0;
                phone = null;
                return;
            }
            byte passwordStringByte[] = new byte[passwordLength];
            System.arraycopy(datas, 1 + 4 + phoneByte.length + 4, passwordStringByte, 0, passwordStringByte.length);
            password = ByteUtils.readString(0, passwordStringByte);
        }
    }

}
