package com.soldevan.uboardandroid.utils

/**
 * The current time in milliseconds since the epoch, under the names its callers use (as a
 * download's timestamp or for logging).
 */
object TimeUtils {
    fun currentTime(): Long = System.currentTimeMillis()
    fun currentTimeMillis(): Long = currentTime()
    fun getCurrentTime(): Long = currentTime()
}
