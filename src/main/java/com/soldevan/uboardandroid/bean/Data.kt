/*
 * Pairs an action string with a result of any type, unchecked at compile time.
 */
package com.soldevan.uboardandroid.bean

data class Data(val action: String, val result: Any)
