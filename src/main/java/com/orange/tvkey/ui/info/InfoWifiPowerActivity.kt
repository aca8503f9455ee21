/*
 * Activity that shows Wi-Fi signal strength. It turns the RSSI and SSID from its launch intent
 * into a header value and a signal level for the layout, and offers a button that opens the
 * Livebox app. Losing the key finishes it with RESULT_OK and a disconnection toast.
 */
package com.orange.tvkey.ui.info

import android.app.Activity
import android.databinding.DataBindingUtil
import android.net.wifi.WifiManager
import android.os.Bundle
import android.support.v7.media.MediaRouter
import android.widget.Toast
import com.orange.tvkey.R
import com.orange.tvkey.data.OrangeApp
import com.orange.tvkey.databinding.ActivityInfowifipowerBinding
import com.orange.tvkey.extension.launchOrangeApp
import com.orange.tvkey.ui.common.GenericActivity

class InfoWifiPowerActivity : GenericActivity() {

    companion object {
        const val EXTRA_WIFI_RSSI = "EXTRA_WIFI_RSSI"
        const val EXTRA_WIFI_SSID = "EXTRA_WIFI_SSID"
    }

    private lateinit var binding: ActivityInfowifipowerBinding

    /**
     * When extras exist but lack this key, getInt returns 0, so only missing extras yield null.
     */
    private val wifiRssi: Int?
        get() = intent?.extras?.getInt(EXTRA_WIFI_RSSI)

    private val wifiSsid: String?
        get() = intent?.extras?.getString(EXTRA_WIFI_SSID)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_infowifipower)
        // The RSSI is bucketed into levels 0 to 3: for example, -50 dBm gives 3 and -100 dBm gives
        // 0.
        val wifiSignalLevel = wifiRssi?.let { WifiManager.calculateSignalLevel(it, 4) }
        // Without an RSSI, both the header content and the level stay null.
        binding.headerContentType = wifiSignalLevel?.let {
            InfoHeaderLayout.ContentType.WifiPower(it, wifiSsid ?: "")
        }
        binding.wifiSignalLevel = wifiSignalLevel
        binding.executePendingBindings()

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.info_wifi_power_title)
    }

    override fun onStart() {
        super.onStart()
        // The launch callback is set here and cleared in onStop, so the layout holds this lambda
        // only while the activity is started.
        binding.layoutOrangeLiveboxApp.layoutRoot.onLaunchButtonClick = {
            launchOrangeApp(OrangeApp.LIVEBOX)
        }
    }

    override fun onStop() {
        super.onStop()
        binding.layoutOrangeLiveboxApp.layoutRoot.onLaunchButtonClick = null
    }

    override fun onKeyLost(routeInfo: MediaRouter.RouteInfo) {
        setResult(Activity.RESULT_OK)
        Toast.makeText(this, R.string.all_error_disconnected, Toast.LENGTH_SHORT).show()
        finish()
    }
}
