package com.soldevan.uboardandroid.utils;

import java.util.Random;

public class RandomGenerator {

    public static int nextRandomInt() {
        // Calls within the same millisecond share a seed and return equal values.
        return Math.abs(new Random(System.currentTimeMillis()).nextInt());
    }
}
