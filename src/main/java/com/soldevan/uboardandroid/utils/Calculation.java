/*
 * Loads the native calculation library at class initialization and exposes one native float
 * function of two points.
 */
package com.soldevan.uboardandroid.utils;

public class Calculation {
    static {
        System.loadLibrary("calculation");
    }
    public static native float calculateDistance(float x1, float y1, float x2, float y2);
}
