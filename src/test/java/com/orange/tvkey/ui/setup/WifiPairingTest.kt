/*
 * Walks the manual Wi-Fi pairing screen for V1 and V2 keys: picking the key's hotspot from scan
 * results, joining it, for V2 entering a PIN, picking the home network and entering its password,
 * then reaching setup complete. The radio shadow plays the phone's Wi-Fi: the test sets its scan
 * results, reads which network the app enabled last, and calls joinWifi to carry out the switch
 * the app asked for, so each step waits for the app's request before joining. Setup grants
 * permissions, turns location on, saves the home network and joins it before Wi-Fi monitoring
 * starts.
 */
package com.orange.tvkey.ui.setup

import android.Manifest
import android.content.Intent
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.tvkey.HOME_AP
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.PIN
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.shownText
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.ui.setup.complete.SetupCompleteActivity
import com.orange.tvkey.ui.setup.wifi.WifiPairingActivity
import com.orange.tvkey.ui.setup.wifi.WifiPairingApPasswordFragment
import com.orange.tvkey.ui.setup.wifi.WifiPairingPinCodeFragment
import com.orange.tvkey.ui.setup.wifi.WifiPairingScanApFragment
import com.orange.tvkey.ui.setup.wifi.WifiPairingScanHotspotFragment
import com.orange.tvkey.v1Key
import com.orange.tvkey.v2Key
import com.orange.tvkey.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.inject
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowScanResult

@RunWith(RobolectricTestRunner::class)
class WifiPairingTest {

    private val v1 = v1Key()
    private val v2 = v2Key()

    @get:Rule
    val keys = KeysOnNetwork(v1, v2)

    private val app = RuntimeEnvironment.getApplication()
    private val radio = shadowOf(app.getSystemService(WifiManager::class.java))
    /**
     * Resolved lazily from Koin through the application.
     */
    private val wifi: IWifiManager by app.inject()
    /**
     * Network id of the saved home network, filled in before each test; the checks on
     * lastEnabledNetwork compare against it.
     */
    private var home = -1

    @Before
    fun phoneAtHomeAppInForeground() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // WifiConfiguration expects a text SSID wrapped in double quotes.
        home = app.getSystemService(WifiManager::class.java).addNetwork(WifiConfiguration().apply { SSID = "\"${HOME_AP.ssid}\"" })
        joinWifi(HOME_AP.ssid, HOME_AP.bssid)
        // Monitoring starts once the phone is already on the home network.
        wifi.startWifiStateMonitoring()
    }

    /** The pairing step's page, once the pager shows it. */
    private inline fun <reified F : Fragment> WifiPairingActivity.page(): View {
        val pager = findViewById<ViewPager>(R.id.viewpager)
        // Only the type of the fragment for the current pager item is checked, as the pager may
        // still be moving to this step.
        waitFor { (pager.adapter as FragmentPagerAdapter).getItem(pager.currentItem) is F }
        // single() requires exactly one attached fragment of that type.
        return supportFragmentManager.fragments.filterIsInstance<F>().single().view!!
    }

    private fun WifiPairingActivity.enterPassword(text: String = HOME_AP.password): View {
        val password = page<WifiPairingApPasswordFragment>()
        password.findViewById<EditText>(R.id.password_edit_text).setText(text)
        password.findViewById<View>(R.id.button_password_ok).performClick()
        return password
    }

    private fun WifiPairingActivity.enterPin(pin: Int): View {
        val pinCode = page<WifiPairingPinCodeFragment>()
        pinCode.findViewById<EditText>(R.id.pin_code_edit_text).setText(pin.toString())
        pinCode.findViewById<View>(R.id.button_pin_code_ok).performClick()
        return pinCode
    }

    private fun WifiPairingActivity.setupComplete(): Intent {
        // The start may happen after background work, so the test waits for it.
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity.also { assertEquals(SetupCompleteActivity::class.java.name, it.component!!.className) }
    }

    @Test
    fun v1KeyFromItsHotspotToSuccess() {
        // The home network is secured and the two others are open; only the key's hotspot may be
        // listed, so "Other" must stay hidden.
        radio.setScanResults(listOf(ShadowScanResult.newInstance(HOME_AP.ssid, HOME_AP.bssid, "[WPA2]", -40, 2437),
                ShadowScanResult.newInstance(v1.name, "18:83:bf:00:00:01", "[ESS]", -50, 2437),
                ShadowScanResult.newInstance("Other", "02:09:74:00:00:02", "[ESS]", -50, 2437)))
        val activity = Robolectric.buildActivity(WifiPairingActivity::class.java,
                WifiPairingActivity.buildIntent(app, KeyTypeEnum.V1)).setup().get()

        val hotspots = activity.page<WifiPairingScanHotspotFragment>()
        waitFor { hotspots.shownText(v1.name) != null }
        assertEquals(null, hotspots.shownText("Other"))
        (hotspots.shownText(v1.name)!!.parent as View).performClick()
        // Waits until the app has asked to join a network before the phone joins the key's
        // hotspot.
        waitFor { radio.lastEnabledNetwork?.first != null }
        joinWifi(v1.name, "18:83:bf:00:00:01")

        val aps = activity.page<WifiPairingScanApFragment>()
        waitFor { aps.shownText(HOME_AP.ssid) != null }
        (aps.shownText(HOME_AP.ssid)!!.parent as View).performClick()

        activity.enterPassword()
        // After the password the app sends the phone home, which is played here.
        joinWifi(HOME_AP.ssid, HOME_AP.bssid)

        val complete = activity.setupComplete()
        assertEquals(v1.name, complete.getStringExtra("EXTRA_KEY_NAME"))
        assertEquals(HOME_AP.ssid, complete.getStringExtra("EXTRA_SSID"))
    }

    @Test
    fun v2KeyFromHomeWithAWrongPinThenTheRightOneThenAWrongPasswordThenTheRightOne() {
        val v2Bssid = "02:09:74:00:00:02"
        radio.setScanResults(listOf(ShadowScanResult.newInstance(HOME_AP.ssid, HOME_AP.bssid, "[WPA2]", -40, 2437),
                ShadowScanResult.newInstance(v2.name, v2Bssid, "[ESS]", -50, 2437)))
        val activity = Robolectric.buildActivity(WifiPairingActivity::class.java,
                WifiPairingActivity.buildIntent(app, KeyTypeEnum.V2)).setup().get()
        val hotspots = activity.page<WifiPairingScanHotspotFragment>()
        waitFor { hotspots.shownText(v2.name) != null }
        (hotspots.shownText(v2.name)!!.parent as View).performClick()
        waitFor { radio.lastEnabledNetwork?.first != null }
        joinWifi(v2.name, v2Bssid)

        // PIN + 1 differs from the key's PIN and must be refused.
        val pinCode = activity.enterPin(PIN + 1)
        val error = activity.getString(R.string.bt_pair_enter_pin_error_bad_code)
        waitFor { pinCode.shownText(error) != null }
        activity.enterPin(PIN)

        val aps = activity.page<WifiPairingScanApFragment>()
        waitFor { aps.shownText(HOME_AP.ssid) != null }
        (aps.shownText(HOME_AP.ssid)!!.parent as View).performClick()

        // The key stays off Home, where the phone finds only the other key; after the key check (20 s) the app
        // takes the phone back to the key's hotspot and tells that the password is wrong.
        val password = activity.enterPassword("wrong-password")
        // After the password the app asks to join the saved home network.
        waitFor { radio.lastEnabledNetwork?.first == home }
        // On home, discovery reaches only the V1 key, so the V2 key seems not to have arrived.
        System.setProperty("ocast.discovery.urls", v1.descriptionUrl)
        joinWifi(HOME_AP.ssid, HOME_AP.bssid)
        // 30 s leaves room past the key check before the app enables a network other than home.
        waitFor(30_000) { radio.lastEnabledNetwork?.first != home }
        // The failed check must not open setup complete.
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())
        // Discovery points back at the V2 key, as if the phone were on its hotspot again.
        System.setProperty("ocast.discovery.urls", v2.descriptionUrl)
        joinWifi(v2.name, v2Bssid)
        waitFor { password.shownText(activity.getString(R.string.dialog_wifi_error_bad_password, HOME_AP.ssid)) != null }

        activity.enterPassword()
        waitFor { radio.lastEnabledNetwork?.first == home }
        joinWifi(HOME_AP.ssid, HOME_AP.bssid)
        val complete = activity.setupComplete()
        assertEquals(v2.name, complete.getStringExtra("EXTRA_KEY_NAME"))
        assertEquals(HOME_AP.ssid, complete.getStringExtra("EXTRA_SSID"))
        // Asks the key itself which network it joined, to confirm it stored the home SSID.
        var keyWifi: String? = null
        keys.castManager.getWifiInfo({ keyWifi = it.ssid }, {})
        waitFor { keyWifi != null }
        assertEquals(HOME_AP.ssid, keyWifi)
    }

    @Test
    fun hotspotPageAsksForMissingPermissionsAndForWifi() {
        // With only CHANGE_WIFI_STATE denied, the request still lists location first and then
        // CHANGE_WIFI_STATE.
        shadowOf(app).denyPermissions(Manifest.permission.CHANGE_WIFI_STATE)
        val refused = Robolectric.buildActivity(WifiPairingActivity::class.java, WifiPairingActivity.buildIntent(app, KeyTypeEnum.V1)).setup().get()
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE),
                shadowOf(refused).lastRequestedPermission.requestedPermissions.toList())

        // Wi-Fi off and no active network make the screen ask to turn Wi-Fi on; the positive
        // button must turn it on.
        app.getSystemService(WifiManager::class.java).isWifiEnabled = false
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val wifiOff = Robolectric.buildActivity(WifiPairingActivity::class.java, WifiPairingActivity.buildIntent(app, KeyTypeEnum.V1)).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(wifiOff.getString(R.string.dialog_wifi_activation_content), dialog.contentView!!.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertTrue(app.getSystemService(WifiManager::class.java).isWifiEnabled)
    }
}
