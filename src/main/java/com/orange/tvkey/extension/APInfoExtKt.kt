/*
 * Derives icon, password, key-generation and list data from scanned OCast access points. The
 * security checks mask the security integer, and infix and binds tighter than !=, so each test
 * compares the masked bits. The list filter first drops some secured networks and then APs with a
 * blank SSID or BSSID. It then keeps one AP per SSID and orders the rest by descending RSSI.
 */
@file:JvmName("APInfoExtKt")

package com.orange.tvkey.extension

import android.net.wifi.WifiManager
import com.orange.tvkey.AppConfig
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import org.ocast.core.setting.APInfo

val APInfo.wifiIcon: Int
    get() {
        // With 4 levels the RSSI falls into buckets 0..3, one drawable each; any other value gives
        // 0, meaning no icon.
        return when (WifiManager.calculateSignalLevel(rssi, 4)) {
            0 -> R.drawable.apinfo_wifiicon0
            1 -> R.drawable.apinfo_wifiicon1
            2 -> R.drawable.apinfo_wifiicon2
            3 -> R.drawable.apinfo_wifiicon3
            else -> 0
        }
    }

val APInfo.isPasswordProtected: Boolean
    get() = security and APInfoExt.NO_SECURITY != APInfoExt.NO_SECURITY

val APInfo.keyType: KeyTypeEnum
    get() {
        // Prefixes are checked in this order, ignoring case, and the first match wins; a BSSID
        // matching none gives UNKNOWN.
        return when {
            bssid.startsWith(AppConfig.INNOPIA_HOTSPOT_BSSID, ignoreCase = true) -> KeyTypeEnum.V2
            bssid.startsWith(AppConfig.INNOPIA_WIFI_BSSID, ignoreCase = true) -> KeyTypeEnum.V2
            bssid.startsWith(AppConfig.CAVIUM_WIFI_BSSID, ignoreCase = true) -> KeyTypeEnum.V1
            bssid.startsWith(AppConfig.CAVIUM_HOTSPOT_BSSID, ignoreCase = true) -> KeyTypeEnum.V1
            else -> KeyTypeEnum.UNKNOWN
        }
    }

val List<APInfo>.filterAps: List<APInfo>
    get() {
        // An AP is dropped only when both bits 0x4 and 0x10 are set: 0x54 masks to 0x14 and goes,
        // 0x04 masks to 0x04 and stays. distinctBy runs before sorting, so the AP kept for a
        // repeated SSID is the earlier one in the input, not always the strongest.
        return this.filter { (APInfoExt.SECURITY_802_1X or APInfoExt.SECURITY_802_1X_BASED_ON_802_11I) and it.security != (APInfoExt.SECURITY_802_1X or APInfoExt.SECURITY_802_1X_BASED_ON_802_11I) } // Filter out APs with security 802.1X
                .asSequence()
                .filter { it.bssid.isNotBlank() && it.ssid.isNotBlank() } // Filter APs without ssid and bssid
                .distinctBy { it.ssid } // Filter same ssid
                .sortedByDescending { it.rssi }
                .toList()
    }
