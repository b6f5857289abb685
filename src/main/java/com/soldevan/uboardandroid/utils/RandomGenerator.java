package com.soldevan.uboardandroid.utils;

import java.util.Random;

public class RandomGenerator {

    private static final Random RANDOM = new Random();

    public static int nextRandomInt() {
        // A single shared generator is used for all calls; the sign bit is cleared.
        return RANDOM.nextInt() & Integer.MAX_VALUE;
    }
}
