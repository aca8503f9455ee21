/*
 * Callback told on the main thread when the Wi-Fi connected flag changes.
 */
package com.orange.tvkey.tool.wifi

interface WifiStateMonitoringListener {
    fun onWifiStateChanged(connected: Boolean)
}
