/*
 * Tests the app's IWifiManager, as Koin injects it, against Robolectric's shadow of the platform
 * WifiManager. The tests cover scan reports limited to key hotspots, joining a key hotspot and a
 * saved home network, removing key networks, the key type of the current connection, and
 * connection-state monitoring. Broadcasts are delivered when idle() advances the main looper.
 */
package com.orange.tvkey.tool.wifi

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.os.Looper
import com.orange.tvkey.data.KeyTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.inject
import org.ocast.core.setting.APInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.util.concurrent.TimeUnit
import android.net.wifi.WifiManager as PlatformWifiManager

@RunWith(RobolectricTestRunner::class)
class WifiManagerTest {

    private val app = RuntimeEnvironment.getApplication()
    private val wifi: IWifiManager by app.inject()
    private val platform = app.getSystemService(Context.WIFI_SERVICE) as PlatformWifiManager
    private val radio = shadowOf(platform)

    /**
     * Runs the main-looper tasks that fall due within the next two seconds, which delivers pending
     * broadcasts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    @Test
    fun hotspotScanReportsOnlyKeysUntilReleased() {
        // One WPA2 home network and two open networks named like key hotspots.
        radio.setScanResults(listOf(
                ShadowScanResult.newInstance("Home", "aa:bb:cc:00:00:01", "[WPA2]", -40, 2412),
                ShadowScanResult.newInstance("cleTV-1", "18:83:bf:00:00:02", "[ESS]", -50, 2437),
                ShadowScanResult.newInstance("LaCleTV-2", "02:09:74:00:00:03", "[ESS]", -60, 2462)))
        val seen = mutableListOf<List<APInfo>>()
        val listener = object : WifiScanResultListener {
            override fun onScanResult(scanList: List<APInfo>) { seen += scanList }
        }
        wifi.initScanAP(listener)
        assertTrue(wifi.scanAP())
        idle()
        // Releasing before the second broadcast means that broadcast adds no report, so seen holds
        // a single list.
        wifi.releaseScanAP(listener)
        app.sendBroadcast(Intent(PlatformWifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
        idle()

        val aps = seen.single()
        // Home is dropped, and the SSIDs and BSSIDs pass through as scanned.
        assertEquals(listOf("cleTV-1" to "18:83:bf:00:00:02", "LaCleTV-2" to "02:09:74:00:00:03"), aps.map { it.ssid to it.bssid })
        assertEquals(listOf(-50, -60), aps.map { it.rssi })
        // Both open hotspots are reported with security 64.
        assertTrue(aps.all { it.security == 64 })
    }

    @Test
    fun connectsToAKeyHotspotAndBackHomeThenForgetsKeyNetworks() {
        // The platform stores SSIDs in quotes, so the saved networks are added the same way.
        val homeId = platform.addNetwork(WifiConfiguration().apply { SSID = "\"Home\"" })
        val savedKeyId = platform.addNetwork(WifiConfiguration().apply { SSID = "\"LaCleTV-9\""; BSSID = "02:09:74:00:00:09" })

        // The returned id names the added configuration, whose SSID is quoted and which is the
        // last one enabled.
        val keyId = wifi.connectToKeyAP("cleTV-1")
        assertEquals("\"cleTV-1\"", radio.getWifiConfiguration(keyId).SSID)
        assertEquals(keyId, radio.lastEnabledNetwork.first)

        assertTrue(wifi.connectToWifi("Home"))
        assertEquals(homeId, radio.lastEnabledNetwork.first)
        // An SSID with no saved configuration is refused.
        assertFalse(wifi.connectToWifi("Elsewhere"))

        assertTrue(wifi.disconnectWifi(keyId))
        // Removes the new key network and the saved key network, leaving only Home.
        wifi.removeAllDongleHotspotNetwork()
        assertEquals(listOf(homeId), platform.configuredNetworks.map { it.networkId })
        assertNull(radio.getWifiConfiguration(savedKeyId))
    }

    @Test
    fun connectedSsidAndKeyTypeComeFromTheConnectionInfo() {
        // Replaces the shadow's connection info with one carrying the given SSID and BSSID.
        fun connect(ssid: String, bssid: String) = radio.setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID(ssid)
            shadowOf(it).setBSSID(bssid)
        })
        connect("cleTV-1", "18:83:BF:00:00:02")
        assertEquals("cleTV-1", wifi.getConnectedSsid())
        // cleTV-1 reads as V1, LaCleTV-2 as V2, and Home as UNKNOWN.
        assertEquals(KeyTypeEnum.V1, wifi.getConnectedKeyType())
        connect("LaCleTV-2", "02:09:74:00:00:03")
        assertEquals(KeyTypeEnum.V2, wifi.getConnectedKeyType())
        assertTrue(wifi.isConnectedToKeyAp("LaCleTV-2"))
        connect("Home", "00:09:74:00:00:04")
        assertEquals(KeyTypeEnum.UNKNOWN, wifi.getConnectedKeyType())
    }

    @Test
    fun monitoringTellsListenersOfRealConnectionChangesOnly() {
        val states = mutableListOf<Boolean>()
        wifi.addWifiStateMonitoringListener(object : WifiStateMonitoringListener {
            override fun onWifiStateChanged(connected: Boolean) { states += connected }
        })
        wifi.startWifiStateMonitoring()
        // DetailedState.valueOf(state.name) works because CONNECTED and DISCONNECTED exist under
        // the same names in both enums.
        fun network(state: NetworkInfo.State) = app.sendBroadcast(Intent(PlatformWifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(PlatformWifiManager.EXTRA_NETWORK_INFO, ShadowNetworkInfo.newInstance(
                        NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state)))
        network(NetworkInfo.State.CONNECTED)
        idle()
        // A second CONNECTED repeats the current state and must not be reported; the DISCONNECTED
        // after it must be.
        network(NetworkInfo.State.CONNECTED)
        network(NetworkInfo.State.DISCONNECTED)
        idle()
        wifi.stopWifiStateMonitoring()
        // After stopWifiStateMonitoring nothing more reaches the listener, so states ends as true,
        // false.
        network(NetworkInfo.State.CONNECTED)
        idle()
        assertEquals(listOf(true, false), states)
    }
}
