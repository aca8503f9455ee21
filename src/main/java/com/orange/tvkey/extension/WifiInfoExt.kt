/*
 * Turns a Wi-Fi connection's RSSI into a strength label and a color, both from the same four-level
 * bucket; a null WifiInfo gives null for both.
 */
package com.orange.tvkey.extension

import android.content.Context
import android.net.wifi.WifiManager
import android.support.v4.content.ContextCompat
import com.orange.tvkey.R
import org.ocast.core.setting.WifiInfo

fun WifiInfo?.getInfoWifiPowerParamValue(context: Context): String? {
    return if (this != null) {
        // With 4 levels the result is 0..3, so the else branch is level 3.
        when (WifiManager.calculateSignalLevel(this.rssi, 4)) {
            0 -> context.getString(R.string.wifi_power_0)
            1 -> context.getString(R.string.wifi_power_1)
            2 -> context.getString(R.string.wifi_power_2)
            else -> context.getString(R.string.wifi_power_3)
        }
    }
    else null
}

fun WifiInfo?.getInfoWifiPowerValueColor(context: Context): Int? {
    return if (this != null) {
        // The color puts the two weakest levels together as red, while the label has one string
        // for each level.
        ContextCompat.getColor(context, when (WifiManager.calculateSignalLevel(this.rssi, 4)) {
            0, 1 -> R.color.func_red
            2 -> R.color.func_yellow
            else -> R.color.func_green
        })
    }
    else null
}
