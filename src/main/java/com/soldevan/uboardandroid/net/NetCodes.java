/*
 * Holds three public static int message codes whose values equal the numbers in their names.
 */
package com.soldevan.uboardandroid.net;

/**
 * @className: NetCodes
 * @description: 约定的网络消息编码
 */


public class NetCodes {

    public static int messageCode587 = 587;
    public static int messageCode589 = 589;
    public static int messageCode590 = 590;

}
