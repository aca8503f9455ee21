/*
 * Simulates the phone switching Wi-Fi networks under Robolectric, for the setup tests.
 */
package com.orange.tvkey.ui.setup

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import java.util.concurrent.TimeUnit

/** The phone joins [ssid]: the radio reports it and the app hears Wi-Fi drop and come back. */
fun joinWifi(ssid: String, bssid: String) {
    val app = RuntimeEnvironment.getApplication()
    fun network(state: NetworkInfo.State) = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state)
    fun broadcast(state: NetworkInfo.State) = app.sendBroadcast(
            Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network(state)))
    // The drop is broadcast first so listeners see a change even when the SSID stays the same.
    broadcast(NetworkInfo.State.DISCONNECTED)
    // Connection info is set before the CONNECTED broadcast so receivers reading it then see the
    // new SSID and BSSID.
    shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(ShadowWifiInfo.newInstance().also {
        shadowOf(it).setSSID(ssid)
        shadowOf(it).setBSSID(bssid)
    })
    // The active network is updated too, for code that checks connectivity instead of the Wi-Fi
    // radio.
    shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network(NetworkInfo.State.CONNECTED))
    broadcast(NetworkInfo.State.CONNECTED)
    // Runs main-looper work due within 2 s, including delayed reactions to the broadcasts.
    shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
}
