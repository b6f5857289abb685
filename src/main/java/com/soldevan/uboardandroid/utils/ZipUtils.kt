package com.soldevan.uboardandroid.utils

import net.lingala.zip4j.ZipFile

/**
 * Unpacks a courseware archive (zip4j), plain or password protected, into a folder.
 */
class ZipUtils {
    /** 0 when every entry was written, -1 when the archive could not be read or unpacked. */
    fun unzip(zipFilePath: String, destDir: String, password: String): Int = try {
        ZipFile(zipFilePath, password.toCharArray()).extractAll(destDir)
        0
    } catch (e: Exception) {
        -1
    }
}
