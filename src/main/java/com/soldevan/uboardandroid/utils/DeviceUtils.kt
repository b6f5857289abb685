/*
 * Collects device identity strings: the text of /proc/cpuinfo after its first colon, the eth0
 * hardware address read through a shell cat, and a pseudo-unique id kept in SharedPrefs under
 * "UniquePsuedoID". The two readers print stack traces on failure and fall back to whatever they
 * gathered, often an empty string. getUniqueId returns the stored id when it is long enough, and
 * otherwise saves and returns a new random UUID.
 */
package com.soldevan.uboardandroid.utils

import android.text.TextUtils
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.util.Locale
import java.util.UUID

object DeviceUtils {

    fun getCpuSerial(): String {
        var cpuSerial = ""
        try {
            val file = File("/proc/cpuinfo")
            // The whole file is read in 1024-char chunks and joined, so cpuSerial ends up holding
            // all of cpuinfo, not a single field.
            val fr = FileReader(file)
            val n = 1024
            val buf = CharArray(n)
            while (true) {
                val readCnt = fr.read(buf)
                if (readCnt == -1) {
                    break
                }
                cpuSerial += String(buf, 0, readCnt)
            }
            fr.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (!TextUtils.isEmpty(cpuSerial) || cpuSerial.length > 2) {
            // Everything up to and including the first colon of the whole text is dropped, and the
            // rest is trimmed of spaces and control characters. With no colon, indexOf gives -1,
            // so the cut starts at 0 and the text stays whole.
            cpuSerial = cpuSerial.substring(cpuSerial.indexOf(":", 0) + 1, cpuSerial.length).trim { it <= ' ' }
        }
        return cpuSerial
    }

    fun getMacAddress(): String {
        var macSerial: String? = ""
        try {
            val pp = Runtime.getRuntime().exec("cat /sys/class/net/eth0/address")
            val `in` = pp.inputStream
            val ir = InputStreamReader(`in`)
            val input = LineNumberReader(ir)
            var str: String?
            while (true) {
                // only the first line is used
                str = input.readLine()
                if (null == str) {
                    break
                } else {
                    macSerial = str.trim { it <= ' ' }                                        // removes surrounding whitespace
                    break
                }
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
            macSerial = null
        }

        // only a full "xx:xx:xx:xx:xx:xx" address is returned
        var result = ""
        // Only a 17-character line passes, so "aa:bb:cc:dd:ee:ff" becomes "AA:BB:CC:DD:EE:FF",
        // while a null, empty or other-length line gives "".
        if (macSerial != null && macSerial != "" && macSerial.length == 17) {
            result = macSerial.uppercase(Locale.ROOT)
        }
        return result
    }

    fun getUniqueId(): String {
        var uniquePseudoId: String? = SharedPrefs.readString("UniquePsuedoID")
        // Any stored value longer than 2 characters is returned as is. Otherwise a new random UUID
        // is saved under the same key, so later calls get that same value back.
        if (uniquePseudoId!!.length > 2) {
            return uniquePseudoId
        } else if (uniquePseudoId.length < 5) {
            uniquePseudoId = UUID.randomUUID().toString()
            SharedPrefs.saveValue("UniquePsuedoID", uniquePseudoId)
            return uniquePseudoId
        }
        var macAddress: String? = getCpuSerial()
        if (macAddress != null && macAddress.length > 2) {
            SharedPrefs.saveValue("UniquePsuedoID", macAddress)
            return macAddress
        }
        macAddress = getMacAddress()
        if (macAddress.length > 2) {
            macAddress = macAddress.replace(":", "")
            SharedPrefs.saveValue("UniquePsuedoID", macAddress)
            return macAddress
        }
        return macAddress
    }

}
