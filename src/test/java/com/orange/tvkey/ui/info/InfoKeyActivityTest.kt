package com.orange.tvkey.ui.info

import android.app.Activity
import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.tvkey.HOME_AP
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.PIN
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.data.OrangeApp
import com.orange.tvkey.shownText
import com.orange.tvkey.standin.KeyStandIn
import com.orange.tvkey.ui.expert.ExpertActivity
import com.orange.tvkey.ui.remote.RemoteManagementActivity
import com.orange.tvkey.ui.update.UpdateKeyActivity
import com.orange.tvkey.v1Key
import com.orange.tvkey.v2Key
import com.orange.tvkey.waitFor
import org.jetbrains.anko.intentFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.ocast.core.setting.APInfo
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The row of key info labelled [label]. */
internal fun Activity.row(label: Int) = window.decorView.shownText(getString(label))!!.parent as ViewGroup

/**
 * The value is the row's child at index 1, beside the label that row found. The cast fails if that
 * child is not a TextView.
 */
internal fun Activity.value(label: Int) = (row(label).getChildAt(1) as TextView).text.toString()

/**
 * Throws unless the activity is an AppCompatActivity with a support action bar.
 */
internal val Activity.barTitle get() = (this as AppCompatActivity).supportActionBar!!.title.toString()

/**
 * The latest shown dialog must be a MaterialDialog, or the cast fails.
 */
internal fun confirm() = (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()

@RunWith(RobolectricTestRunner::class)
class InfoKeyActivityTest {

    private val v1 = v1Key()
    private val v2 = v2Key()

    @get:Rule
    val keys = KeysOnNetwork(v1, v2)

    private fun open(key: KeyStandIn, type: KeyTypeEnum?, name: String = key.name, select: Boolean = true): Activity =
            screen(key, type, name, select).get()

    // select = false leaves the key selection to the caller, as the wifi test does after selecting
    // and configuring the key itself.
    private fun screen(key: KeyStandIn, type: KeyTypeEnum?, name: String = key.name, select: Boolean = true): ActivityController<InfoKeyActivity> {
        if (select) keys.select(key)
        val intent = RuntimeEnvironment.getApplication().intentFor<InfoKeyActivity>(
                InfoKeyActivity.EXTRA_KEY_NAME to name, InfoKeyActivity.EXTRA_KEY_TYPE to type)
        return Robolectric.buildActivity(InfoKeyActivity::class.java, intent).setup()
    }

    // Clicking the name row opens an input dialog. After confirming, the title must switch to the
    // in-progress text at once, before the key replies.
    private fun rename(activity: Activity, name: String) {
        activity.row(R.string.info_key_name).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).inputEditText!!.setText(name)
        confirm()
        assertEquals(activity.getString(R.string.info_key_rename_in_progress), activity.barTitle)
    }

    @Test
    fun showsV1KeysDeviceVersionAndAdapterName() {
        // An empty name extra means the title has to come from the key itself, checked last.
        val activity = open(v1, KeyTypeEnum.V1, "")
        waitFor { activity.value(R.string.info_key_serial_number) == v1.serialNumber }
        // the version comes in its own reply, which may arrive after the device info
        waitFor { activity.value(R.string.info_key_sw_version) == "3.1.7" }
        assertEquals("CNW-1", activity.value(R.string.info_key_hw_version))
        waitFor { activity.barTitle == v1.name }
    }

    @Test
    fun renamedKeyShowsItsNewName() {
        val activity = open(v2, KeyTypeEnum.V2)
        waitFor { activity.barTitle == v2.name }
        // The typed name " Bureau 2! " is shown and stored as Bureau_2: outer spaces trimmed, the
        // inner space turned into an underscore, and the exclamation mark dropped.
        rename(activity, " Bureau 2! ")
        waitFor { activity.barTitle == "Bureau_2" }
        assertEquals("Bureau_2", v2.name)
        assertEquals("Bureau_2", activity.value(R.string.info_key_name))
    }

    @Test
    fun renameEndsForKeyOfUnknownType() {
        // With a null key type extra, the rename must still end by showing the new title.
        val activity = open(v2, null)
        waitFor { activity.barTitle == v2.name }
        rename(activity, "Cuisine")
        waitFor { activity.barTitle == "Cuisine" }
    }

    @Test
    fun renameLeftPendingWhileTheScreenIsHiddenEndsByItsTimeoutWhenShownAgain() {
        val screen = screen(v2, KeyTypeEnum.V2)
        // the key's new name is not seen, so only the timeout ends the rename
        keys.castManager.stopDiscovery()
        rename(screen.get(), "Cuisine")
        // The screen goes through onStop and back to onResume while the rename is pending, so the
        // pending state must survive being hidden.
        screen.pause().stop().start().resume()
        waitFor { screen.get().barTitle != screen.get().getString(R.string.info_key_rename_in_progress) }
    }

    @Test
    fun tenTapsRunDiagnosticAppOrOpenExpertScreen() {
        val activity = open(v2, KeyTypeEnum.V2)
        waitFor { activity.value(R.string.info_key_serial_number) == v2.serialNumber }
        // Ten taps on the serial number row open the expert screen for the same key type.
        repeat(10) { activity.row(R.string.info_key_serial_number).performClick() }
        val expert = shadowOf(activity).nextStartedActivity
        assertEquals(ExpertActivity::class.java.name, expert.component!!.className)
        assertEquals(KeyTypeEnum.V2, expert.getSerializableExtra(ExpertActivity.EXTRA_KEY_TYPE))

        // Nine taps on the hardware row must not start the diagnostic app. The loop idles the main
        // looper for about half a second (50 rounds of 10 ms) so a late toast would show up before
        // the null check.
        repeat(9) { activity.row(R.string.info_key_hw_version).performClick() }
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertNull(ShadowToast.getTextOfLatestToast())
        // The tenth tap starts the diagnostic app, reported by the success toast.
        activity.row(R.string.info_key_hw_version).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.diag_application_started_success) }
    }

    @Test
    fun updateAndRemotesRowsOpenTheirScreens() {
        val activity = open(v2, KeyTypeEnum.V2)
        // The row is clicked only after the status has arrived, so the started intent carries the
        // upToDate state.
        waitFor { activity.value(R.string.info_key_update_status) == activity.getString(R.string.update_status_up_to_date) }
        activity.row(R.string.info_key_update_status).performClick()
        shadowOf(activity).nextStartedActivity.let {
            assertEquals(UpdateKeyActivity::class.java.name, it.component!!.className)
            assertEquals("upToDate", it.getStringExtra(UpdateKeyActivity.EXTRA_UPDATE_STATUS_STATE))
        }
        activity.row(R.string.info_key_bluetooth_remote).performClick()
        assertEquals(RemoteManagementActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun wifiPowerShowsSignalLevelAndLiveboxApp() {
        keys.select(v2)
        var joined = false
        // The key joins the home access point with the PIN before the screen opens, so a wifi
        // power reading exists. The empty failure callback leaves joined false, and the wait never
        // ends on a failed join.
        keys.castManager.setAP(APInfo(HOME_AP.ssid, HOME_AP.bssid, HOME_AP.frequency.toFloat(), HOME_AP.rssi, HOME_AP.security), HOME_AP.password, PIN, { joined = true }, {})
        waitFor { joined }
        val info = open(v2, KeyTypeEnum.V2, select = false)
        waitFor { info.value(R.string.info_key_wifi_power) == info.getString(R.string.wifi_power_3) }
        info.row(R.string.info_key_wifi_power).performClick()
        // The started intent is replayed into a new activity, because Robolectric only records it.
        val activity = Robolectric.buildActivity(InfoWifiPowerActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        // The header fills the level 3 title with the access point's name, Home.
        assertEquals(activity.getString(R.string.info_wifi_power_3_header_title, "Home"),
                activity.findViewById<TextView>(R.id.textview_title).text.toString())
        activity.findViewById<View>(R.id.layout_orange_livebox_app).performClick()
        // The app row opens the market details page for that app's package name.
        assertEquals("market://details?id=${OrangeApp.LIVEBOX.packageName}", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun powerSupplyShowsLiveAlert() {
        val info = open(v2, KeyTypeEnum.V2)
        waitFor { info.value(R.string.info_key_power_alert) == info.getString(R.string.info_key_power_alert_ok) }
        info.row(R.string.info_key_power_alert).performClick()
        val activity = Robolectric.buildActivity(InfoPowerSupplyActivity::class.java, shadowOf(info).nextStartedActivity).setup().get()
        val header = activity.findViewById<TextView>(R.id.textview_title)
        assertEquals(activity.getString(R.string.info_key_power_alert), activity.barTitle)
        assertEquals(activity.getString(R.string.info_power_supply_no_alert_header_title, v2.name), header.text.toString())
        v2.powerAlert()
        waitFor { header.text.toString() == activity.getString(R.string.info_power_supply_alert_header_title, v2.name) }
    }

    @Test
    fun rebootClosesScreen() {
        val activity = open(v1, KeyTypeEnum.V1)
        // Confirming the reboot must close the screen and show the disconnected toast.
        activity.row(R.string.info_key_reboot).performClick()
        confirm()
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.all_error_disconnected), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun lostKeyClosesScreen() {
        val activity = open(v2, KeyTypeEnum.V2)
        waitFor { activity.value(R.string.info_key_serial_number) == v2.serialNumber }
        // Stopping the key after its details arrived must close the screen with the same toast as
        // a reboot.
        v2.stop()
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.all_error_disconnected), ShadowToast.getTextOfLatestToast())
    }
}
