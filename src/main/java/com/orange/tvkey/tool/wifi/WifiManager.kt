/*
 * Wraps the Android Wi-Fi service to read and change the connection, join open networks by SSID,
 * and recognise key hotspots by BSSID prefix. For scanning, initScanAP adds a listener and
 * registers WifiScanReceiver, and scanAP then starts a scan; when results arrive, the receiver
 * keeps only key hotspots, turns them into APInfo and hands the list to every scan listener. For
 * monitoring, startWifiStateMonitoring stores the current connected flag and registers
 * WifiChangedReceiver, which tells every state listener about each change of that flag one second
 * later on the main thread. Each receiver is a single instance shared by all of its listeners.
 */
package com.orange.tvkey.tool.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.os.Handler
import android.os.Looper
import com.orange.tvkey.AppConfig
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.extension.APInfoExt
import com.orange.tvkey.tool.AnalyticsTools
import org.jetbrains.anko.connectivityManager
import org.jetbrains.anko.wifiManager
import org.ocast.core.setting.APInfo
import timber.log.Timber
import java.util.Collections

class WifiManager(private val context: Context, private val analyticsTools: AnalyticsTools) : IWifiManager {
    /**
     * A set, so adding the same listener twice keeps one entry.
     */
    private val wifiScanResultListener = Collections.synchronizedSet(mutableSetOf<WifiScanResultListener>())
    /**
     * Read by WifiChangedReceiver, whose callbacks run on the main thread.
     */
    internal val wifiStateMonitoringListener = mutableSetOf<WifiStateMonitoringListener>()
    private val wifiManager: android.net.wifi.WifiManager = context.wifiManager
    private val wifiChangedReceiver = WifiChangedReceiver()
    private val wifiScanReceiver = WifiScanReceiver()
    // Code to manage Network enable
    private var oldWifiState = false


    /**
     * Gives null when there is no connection info or the platform returns the "<unknown ssid>"
     * placeholder.
     */
    override fun getConnectedSsid(): String? {
        val ssid = wifiManager.connectionInfo?.ssid
        return if (ssid == "<unknown ssid>") {
            null
        } else {
            // Strip the surrounding quotes only when both are present
            ssid?.let {
                // For example, the value "Home" with its surrounding quotes has length 6, and
                // substring(1, 5) gives Home; a lone quote character has length 1 and is returned
                // unchanged.
                if (it.length >= 2 && it.first() == '"' && it.last() == '"') {
                    it.substring(1, it.length - 1)
                } else {
                    it
                }
            }
        }
    }


    /**
     * False when there is no active network or when the active network is not Wi-Fi.
     */
    override fun isWifiConnected(): Boolean {
        val connectivityManager = context.connectivityManager
        val netInfo = connectivityManager.activeNetworkInfo
        return netInfo != null && netInfo.type == ConnectivityManager.TYPE_WIFI
    }

    override fun wifiEnabled(): Boolean {
        return wifiManager.isWifiEnabled
    }

    override fun turnWifiOn(): Boolean {
        return wifiManager.setWifiEnabled(true)
    }

    override fun turnWifiOff(): Boolean {
        return wifiManager.setWifiEnabled(false)
    }

    /**
     * Builds an open configuration (no key management) with the SSID quoted, adds it, and enables
     * it with disableOthers set to true before reconnecting. addNetwork returns -1 when it fails,
     * and that id is returned as is; disconnectWifi takes this id.
     */
    override fun connectToKeyAP(ssid: String): Int {
        val conf = WifiConfiguration()
        conf.SSID = "\"$ssid\""
        conf.hiddenSSID = false
        conf.status = WifiConfiguration.Status.ENABLED
        conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)

        val netId = context.wifiManager.addNetwork(conf)
        wifiManager.disconnect()
        wifiManager.enableNetwork(netId, true)
        wifiManager.reconnect()
        return netId
    }

    override fun connectToWifi(ssid: String): Boolean {
        // Only a saved configuration is used, matched on its quoted SSID. The result is false when
        // the list is null or nothing matches, and otherwise it is the result of reconnect.
        wifiManager.configuredNetworks?.firstOrNull { it.SSID == "\"$ssid\"" }?.let { conf ->
            wifiManager.disconnect()
            wifiManager.enableNetwork(conf.networkId, true)
            return wifiManager.reconnect()
        }

        return false
    }

    override fun disconnectWifi(networkId: Int): Boolean {
        val ret = wifiManager.removeNetwork(networkId)
        if (!ret) {
            // A failed removal is reported to analytics under a fixed error code, and the false
            // result is still returned.
            analyticsTools.logError("CTA07")
        }
        return ret
    }

    /**
     * Compares against the unquoted SSID; with no connection getConnectedSsid gives null, so the
     * result is false.
     */
    override fun isConnectedToKeyAp(ssid: String): Boolean =
            getConnectedSsid() == ssid

    /**
     * V1 is tested first, so a BSSID that matches both prefixes reports V1; a null BSSID gives
     * UNKNOWN.
     */
    override fun getConnectedKeyType(): KeyTypeEnum = when {
        isV1Key(wifiManager.connectionInfo?.bssid) -> KeyTypeEnum.V1
        isV2Key(wifiManager.connectionInfo?.bssid) -> KeyTypeEnum.V2
        else -> KeyTypeEnum.UNKNOWN
    }

    override fun initScanAP(listener: WifiScanResultListener) {
        // Releasing first keeps the receiver from being registered twice.
        releaseScanAP(listener)
        wifiScanResultListener.add(listener)

        val intentFilter = IntentFilter()
        intentFilter.addAction(android.net.wifi.WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        context.registerReceiver(wifiScanReceiver, intentFilter)
    }

    override fun scanAP(): Boolean {
        // The result only says whether the scan started; the results come through
        // WifiScanReceiver, which must already be registered by initScanAP.
        return wifiManager.startScan()
    }

    override fun releaseScanAP(listener: WifiScanResultListener) {
        wifiScanResultListener.remove(listener)
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; ignoring it lets release be called at any time. The receiver is unregistered
        // even when other scan listeners remain.
        try {
            context.unregisterReceiver(wifiScanReceiver)
        } catch (exception: IllegalArgumentException) {
        }
    }

    override fun startWifiStateMonitoring() {
        // Seeding before registering means a first broadcast that only repeats the current state
        // produces no notification.
        oldWifiState = isWifiConnected()

        // Register the receiver
        val intentFilter = IntentFilter()
        intentFilter.addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)
        context.registerReceiver(wifiChangedReceiver, intentFilter)
    }

    override fun stopWifiStateMonitoring() {
        try {
            context.unregisterReceiver(wifiChangedReceiver)
        } catch (exception: IllegalArgumentException) {
        }
    }

    override fun removeAllDongleHotspotNetwork() {
        // Any saved network whose BSSID has either key prefix is removed, and the removal results
        // are ignored; a configuration with a null BSSID never matches.
        wifiManager.configuredNetworks?.forEach {
            if (isV1Key(it.BSSID) || isV2Key(it.BSSID)) {
                wifiManager.removeNetwork(it.networkId);
            }
        }
    }

    override fun addWifiStateMonitoringListener(listener: WifiStateMonitoringListener) {
        wifiStateMonitoringListener.add(listener)
    }

    override fun removeWifiStateMonitoringListener(listener: WifiStateMonitoringListener) {
        wifiStateMonitoringListener.remove(listener)
    }

   inner class WifiScanReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Keeps only BSSIDs with a key prefix, converts the frequency to a float and marks
            // each entry with no security.
            val scanList: List<APInfo> = wifiManager.scanResults.filter {
                isV1Key(it.BSSID) || isV2Key(it.BSSID)
            }.map {
                //transform ScanResult to APInfo
                APInfo(it.SSID, it.BSSID, it.frequency.toFloat(), it.level, APInfoExt.NO_SECURITY)
            }.toList()
            // Every scan listener gets the same list, which is empty when no key hotspot was seen.
            for (listener in wifiScanResultListener) {
                listener.onScanResult(scanList)
            }
      }
    }

    inner class WifiChangedReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION) {
                val info = intent?.getParcelableExtra<NetworkInfo>(android.net.wifi.WifiManager.EXTRA_NETWORK_INFO)
                info?.let {
                    val connected = it.isConnected
                    // For example, a stored true followed by another true broadcast is ignored,
                    // and only a later false is reported.
                    if (oldWifiState != connected) {
                        oldWifiState = connected
                        // Notify the listeners after a short delay
                            Handler(Looper.getMainLooper()).postDelayed ({
                                Timber.e("NETWORK_STATE_CHANGED_ACTION $connected")
                                // Runs 1000 ms later on the main looper with the flag captured
                                // when the change arrived; the message is logged at error level.
                                for (listener in wifiStateMonitoringListener) {
                                    listener.onWifiStateChanged(connected)
                                }
                            }, 1000)
                    }
                }

            }
        }
    }

    companion object {

        /**
         * Matches the prefix without regard to case (the true argument); null gives false.
         */
        fun isV2Key(bssid: String?): Boolean =
                bssid?.startsWith(AppConfig.INNOPIA_HOTSPOT_BSSID, true) ?: false

        /**
         * Same prefix test, using the V1 constant.
         */
        fun isV1Key(bssid: String?): Boolean =
                bssid?.startsWith(AppConfig.CAVIUM_HOTSPOT_BSSID, true) ?: false


    }
}
