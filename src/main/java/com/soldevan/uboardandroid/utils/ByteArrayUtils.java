package com.soldevan.uboardandroid.utils;

import java.util.Arrays;

/**
 * Text parts of netty message bodies (UTF-8).
 */
public class ByteArrayUtils {

    /**
     * Random result body: sub-code 01, then the names separated by backslashes.
     */
    public static String parseContent(byte[] content) {
        return bytesToString(1, content);
    }

    /**
     * Responder body: the name of the student who answered.
     */
    public static String parseResponderData(byte[] bytes) {
        return bytesToString(0, bytes);
    }

    /**
     * Live comment body: the name length (1 byte), then name and text.
     */
    public static String parseCommentContent(byte[] bytes) {
        return bytesToString(1, bytes);
    }

    public static String bytesToString(int offset, byte[] bytes) {
        return ByteUtils.bytesToString(offset, bytes);
    }

    public static void fill(int value, byte[] bytes) {
        Arrays.fill(bytes, (byte) value);
    }
}
