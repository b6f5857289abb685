package com.soldevan.uboardandroid.utils;

import java.io.ByteArrayOutputStream;

/**
 * Collects the bytes of one outgoing message. Ints and longs are written big-endian, the order the
 * netty side uses too (intToBytes). write(int) writes a whole int: SendPreviewPptAction builds the
 * 6606 frame [10][12][217][w][h] with it.
 */
public class ByteBuilder {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public void writeInt(int value) {
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    public void write(int value) {
        writeInt(value);
    }

    public void writeLong(long value) {
        writeInt((int) (value >>> 32));
        writeInt((int) value);
    }

    public void writeByte(byte value) {
        out.write(value);
    }

    /**
     * Writes the first length bytes; callers pass a null array with length 0 for a null text.
     */
    public void writeBytes(byte[] data, int length) {
        if (length > 0) {
            out.write(data, 0, length);
        }
    }

    public byte[] toBytes() {
        return out.toByteArray();
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
