/*
 * Declares the Wi-Fi operations the app relies on: reading and switching the connected network,
 * joining and leaving a key access point, scanning with registered result listeners, and watching
 * Wi-Fi state for listeners. Callers depend only on this interface, not on any one implementation.
 */
package com.orange.tvkey.tool.wifi

import com.orange.tvkey.data.KeyTypeEnum

interface IWifiManager {

    fun getConnectedSsid(): String?

    fun connectToWifi(ssid: String): Boolean

    fun removeAllDongleHotspotNetwork()

    fun turnWifiOn(): Boolean

    fun turnWifiOff(): Boolean

    fun connectToKeyAP(ssid: String): Int

    fun disconnectWifi(networkId: Int): Boolean

    fun getConnectedKeyType(): KeyTypeEnum

    fun scanAP(): Boolean

    fun initScanAP(listener: WifiScanResultListener)

    fun releaseScanAP(listener: WifiScanResultListener)

    fun wifiEnabled(): Boolean

    fun isConnectedToKeyAp(ssid: String): Boolean

    fun isWifiConnected(): Boolean

    fun startWifiStateMonitoring()

    fun stopWifiStateMonitoring()

    fun addWifiStateMonitoringListener(listener: WifiStateMonitoringListener)

    fun removeWifiStateMonitoringListener(listener: WifiStateMonitoringListener)

}
