package com.soldevan.uboardandroid.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Field readers for netty message bodies. Ints are 4 bytes, big-endian like the app's own
 * intToBytes; bytesToIntReversed reads the little-endian ints of the class list.
 */
public class ByteUtils {

    public static int bytesToInt(byte[] bytes) {
        return ByteBuffer.wrap(bytes).getInt();
    }

    public static int bytesToIntReversed(byte[] bytes) {
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    public static int readLength(byte[] bytes) {
        return bytesToInt(bytes);
    }

    public static int readPage(byte[] bytes) {
        return bytesToInt(bytes);
    }

    /**
     * UTF-8 text of the bytes from offset to the end.
     */
    public static String bytesToString(int offset, byte[] bytes) {
        return new String(bytes, offset, bytes.length - offset, StandardCharsets.UTF_8);
    }

    public static String readString(int offset, byte[] bytes) {
        return bytesToString(offset, bytes);
    }
}
