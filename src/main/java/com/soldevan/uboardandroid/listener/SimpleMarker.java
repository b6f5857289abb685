package com.soldevan.uboardandroid.listener;

/**
 * 一个简单的接口,给予一个可以区分其它接口或者类的标志
 */
public interface SimpleMarker {
}
