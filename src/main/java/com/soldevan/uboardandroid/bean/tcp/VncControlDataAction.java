package com.soldevan.uboardandroid.bean.tcp;

/**
 * One H.264 chunk of the PC screen (code 527). ProtocolClient reuses a single instance, so the
 * fields change with every chunk.
 */
public class VncControlDataAction {

    private int length;
    private byte[] data;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
