package com.soldevan.uboardandroid.utils

/**
 * The current time in milliseconds since the epoch, under the names its callers use (as a
 * download's timestamp or for logging).
 */
object TimeUtils {
    fun currentTime(): Long = System.currentTimeMillis()
    fun currentTimeMillis(): Long = currentTime()
    fun getCurrentTime(): Long = currentTime()

    /** A player position in milliseconds as minutes and seconds: 75000 gives "01:15". */
    fun formatTime(ms: Long): String = String.format(java.util.Locale.US, "%02d:%02d", ms / 60000, ms / 1000 % 60)
    fun format(ms: Long): String = formatTime(ms)
}
