package com.soldevan.uboardandroid.utils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Reads the fields of received 6606 bytes in order. Ints are big-endian, as ByteBuilder writes
 * them; reading past length throws.
 */
public class Packet {

    private final ByteBuffer buffer;

    private Packet(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * The first length bytes of data, read from the start; data is not copied.
     */
    public static Packet create(byte[] data, int length) {
        return new Packet(ByteBuffer.wrap(data, 0, length));
    }

    public int readInt() {
        return buffer.getInt();
    }

    public byte[] readBytes(int length) {
        byte[] bytes = new byte[length];
        buffer.get(bytes);
        return bytes;
    }

    public String readString(int length) {
        return new String(readBytes(length), StandardCharsets.UTF_8);
    }
}
