/*
 * Reads the current connectivity and Wi-Fi state through the context from MyApp.getContext(),
 * fetching the system service anew on each call so that no state is cached between calls.
 */
package com.soldevan.uboardandroid.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager

import com.soldevan.uboardandroid.MyApp

object NetworkUtils {
    /** The callers reach this object as NetworkUtils.instance too. */
    @JvmField
    val instance: NetworkUtils = this


    private val activeNetworkInfo: NetworkInfo?
        get() {
            // Evaluated on every access, so isNetworkConnected reflects the network at call time.
            // It is null when no network is active.
            val cm = MyApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return cm.activeNetworkInfo
        }

    fun isNetworkConnected(): Boolean {
        val info = activeNetworkInfo
        return info != null && info.isConnected
    }

    fun getWifiSsid(): String {
        val wifiManager = MyApp.getContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifiManager.connectionInfo
        var ssid = if (info != null) info.ssid else ""
        // The placeholder becomes an empty string. The leading and trailing double quotes are
        // removed independently, so a quoted Lab becomes Lab.
        if (ssid == "<unknown ssid>") {
            ssid = ""
        }
        if (ssid.startsWith("\"")) {
            ssid = ssid.substring(1, ssid.length)
        }
        if (ssid.endsWith("\"")) {
            ssid = ssid.substring(0, ssid.length - 1)
        }
        return ssid
    }

}
