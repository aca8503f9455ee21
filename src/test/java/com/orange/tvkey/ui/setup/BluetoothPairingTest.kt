/*
 * Walks the Bluetooth pairing screen for a V2 key: discovering devices, picking the key, choosing
 * a Wi-Fi network and submitting its password, plus the fallbacks when permissions are refused or
 * no key is found. The key starts off the network, so the screen must reach it over Bluetooth.
 * keyOverBluetooth grants the permissions and ties the key's simulated serial link to a
 * Robolectric socket, and discover sends the adapter broadcasts by hand. Tests call
 * keyOverBluetooth before building the screen and discover afterwards.
 */
package com.orange.tvkey.ui.setup

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.tvkey.HOME_AP
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.shownText
import com.orange.tvkey.ui.setup.bluetooth.BluetoothPairingActivity
import com.orange.tvkey.ui.setup.complete.SetupCompleteActivity
import com.orange.tvkey.ui.setup.wifi.WifiPairingActivity
import com.orange.tvkey.v2Key
import com.orange.tvkey.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class BluetoothPairingTest {

    private val v2 = v2Key()

    @get:Rule
    val keys = KeysOnNetwork(v2, foundAtStart = false)

    private val app = RuntimeEnvironment.getApplication()

    /**
     * A shadow device carrying a name; the screen tells the key from other devices by what it
     * reports.
     */
    private fun device(address: String, name: String) = ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }

    /** A Bluetooth discovery that finds [devices] (the adapter itself sends no broadcasts here). */
    private fun discover(vararg devices: BluetoothDevice) {
        // Started, one ACTION_FOUND per device, then finished; the finished broadcast is what lets
        // the screen conclude that no key was found.
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_STARTED))
        devices.forEach { app.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, it)) }
        app.sendBroadcast(Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED))
    }

    private fun start(): BluetoothPairingActivity = Robolectric.buildActivity(BluetoothPairingActivity::class.java).setup().get()

    private fun BluetoothPairingActivity.submitPassword(password: String) {
        findViewById<EditText>(R.id.password).setText(password)
        findViewById<View>(R.id.button_password_ok).performClick()
    }

    /** The V2 key as a Bluetooth device whose serial port is the stand-in's, with the screen's permissions granted. */
    private fun keyOverBluetooth(): Pair<BluetoothDevice, BluetoothSocket> {
        // Granted up front so the screen opens without a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
        val key = device("00:09:74:00:00:01", v2.name)
        // The key's serial stream is attached to this socket's shadow streams: bytes the app
        // writes reach the key, and the key's replies are fed back in.
        val socket = key.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"))
        v2.attachSpp(shadowOf(socket).outputStreamSink, shadowOf(socket).inputStreamFeeder)
        return key to socket
    }

    @Test
    fun v2KeyOverBluetoothWithAWrongPasswordThenTheRightOne() {
        val (key, _) = keyOverBluetooth()
        val activity = start()
        val root = activity.window.decorView

        // The speaker is discovered as well but must not be listed.
        discover(device("11:22:33:00:00:01", "Speaker"), key)
        waitFor { root.shownText(v2.name) != null }
        assertEquals(null, root.shownText("Speaker"))
        (root.shownText(v2.name)!!.parent as View).performClick()

        waitFor { root.shownText(HOME_AP.ssid) != null }
        (root.shownText(HOME_AP.ssid)!!.parent as View).performClick()
        activity.submitPassword("wrong-password")
        // The access point timeout timer is set as soon as a password is submitted.
        assertNotNull(activity.viewModel.setApTimeoutTimer)
        val error = activity.getString(R.string.dialog_wifi_error_bad_password, HOME_AP.ssid)
        // A wrong password brings up the error naming the network's SSID.
        waitFor { root.shownText(error) != null }

        activity.submitPassword(HOME_AP.password)
        // Setup complete is started for a result, so it shows up among the for-result requests.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val complete = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SetupCompleteActivity::class.java.name, complete.component!!.className)
        assertEquals(v2.name, complete.getStringExtra("EXTRA_KEY_NAME"))
        assertEquals(KeyTypeEnum.V2, complete.getSerializableExtra("EXTRA_KEY_TYPE"))
        assertEquals(HOME_AP.ssid, complete.getStringExtra("EXTRA_SSID"))
        // Feeding RESULT_OK back must finish the pairing screen with RESULT_OK as well.
        shadowOf(activity).receiveResult(complete, Activity.RESULT_OK, null)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun leavingTheScreenClosesTheConnectionToTheKey() {
        val (key, socket) = keyOverBluetooth()
        // The controller is kept so the lifecycle can be driven to destroy below.
        val screen = Robolectric.buildActivity(BluetoothPairingActivity::class.java).setup()
        val root = screen.get().window.decorView
        discover(key)
        waitFor { root.shownText(v2.name) != null }
        (root.shownText(v2.name)!!.parent as View).performClick()
        waitFor { root.shownText(HOME_AP.ssid) != null }

        // Taking the screen through pause, stop and destroy must close the Bluetooth socket.
        screen.pause().stop().destroy()

        assertFalse(socket.isConnected)
    }

    @Test
    fun refusedPermissionsAndNoKeyFoundOfferSettingsAndManualWifiPairing() {
        val refused = start()
        // The request the screen made on start, reused to answer it and later to grant the same
        // permissions.
        val permissions = shadowOf(refused).lastRequestedPermission
        // -1 is PERMISSION_DENIED, given for each requested permission.
        refused.onRequestPermissionsResult(permissions.requestCode, permissions.requestedPermissions,
                IntArray(permissions.requestedPermissions.size) { -1 })
        val neverAsk = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(refused.getString(R.string.dialog_permission_never_ask_again), neverAsk.contentView!!.text.toString())
        neverAsk.getActionButton(DialogAction.POSITIVE).performClick()
        // The dialog's positive button opens this app's details page in the system settings.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(refused).nextStartedActivity.action)

        shadowOf(app).grantPermissions(*permissions.requestedPermissions)
        val activity = start()
        // Discovery finishes having seen only the speaker, which is what triggers the no-key
        // dialog.
        discover(device("11:22:33:00:00:01", "Speaker"))
        waitFor { (ShadowDialog.getLatestDialog() as MaterialDialog).contentView!!.text.toString() == activity.getString(R.string.bt_pair_no_key_found_content) }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.NEGATIVE).performClick()
        // The dialog's negative button falls back to manual Wi-Fi pairing for a V2 key and
        // finishes this screen.
        val manual = shadowOf(activity).nextStartedActivity
        assertEquals(WifiPairingActivity::class.java.name, manual.component!!.className)
        assertEquals(KeyTypeEnum.V2, WifiPairingActivity.getKeyType(manual))
        assertTrue(activity.isFinishing)
    }
}
