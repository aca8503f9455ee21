/*
 * Drives the remote management screens under Robolectric against a simulated key that reports
 * three Bluetooth devices, and checks that listing, adding, removing and battery reading change
 * both the UI and the devices' recorded states. The device fixtures are mutable records that the
 * screens update and the tests read back afterwards. openList selects the key and waits for the
 * list; openRemoteInfo builds on it by tapping the first row and starting the info screen from the
 * intent that tap fired.
 */
package com.orange.tvkey.ui.remote

import android.app.Activity
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.shownText
import com.orange.tvkey.standin.KeyStandIn
import com.orange.tvkey.ui.help.HelpActivity
import com.orange.tvkey.ui.info.confirm
import com.orange.tvkey.v2Key
import com.orange.tvkey.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

private const val HID = "Human Interface Device"

@RunWith(RobolectricTestRunner::class)
class RemoteManagementActivityTest {

    /**
     * Starts as "paired"; openList waits for it to read "connected", so opening the list connects
     * it.
     */
    private val paired = KeyStandIn.BtDevice("tsRCU-A1", "00:09:74:00:00:01", "0x2508", listOf(HID), "paired", 80)
    /**
     * Known to the key but unpaired, so it must stay off the list until the add flow pairs it.
     */
    private val found = KeyStandIn.BtDevice("tsRCU-B2", "00:09:74:00:00:02", "0x2508", listOf(HID), "unpaired", 60)
    /**
     * Paired, but its profile list lacks HID, and openList expects exactly one row, so the list
     * must leave this device out.
     */
    private val headset = KeyStandIn.BtDevice("Headset", "00:11:22:00:00:03", "0x240404", listOf("Audio Sink"), "paired", 50)
    private val key = v2Key(remotes = listOf(paired, found, headset))

    @get:Rule
    val keys = KeysOnNetwork(key)

    /**
     * Maps the adapter's items to name/state pairs so a wait can compare the whole list in one
     * equality.
     */
    private fun Activity.remotes() = (findViewById<RecyclerView>(R.id.recyclerview_paired_device).adapter as RemoteDeviceAdapter)
            .items.map { it.name to it.state }

    private fun openList(): Activity {
        keys.select(key)
        val activity = Robolectric.buildActivity(RemoteManagementActivity::class.java).setup().get()
        // An exact list match fails if the unpaired device or the headset shows up.
        waitFor { activity.remotes() == listOf("tsRCU-A1" to "connected") }
        return activity
    }

    private fun openRemoteInfo(): Activity {
        val list = openList()
        // Runs main-thread work due within 100 ms before the first row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        list.findViewById<RecyclerView>(R.id.recyclerview_paired_device).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The click only records the intent; Robolectric does not launch it, so the info activity
        // is built from that intent here.
        return Robolectric.buildActivity(InfoRemoteActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
    }

    @Test
    fun listsPairedRemotesConnectsFirstAndShowsOneAddedByTheKey() {
        val list = openList()
        // Checks the device record itself, not only what the list shows.
        assertEquals("connected", paired.state)

        list.findViewById<View>(R.id.button_add_remote).performClick()
        val add = Robolectric.buildActivity(AddRemoteActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        waitFor { add.isFinishing }
        // The add screen finishes on its own and reports success in a toast.
        assertEquals(add.getString(R.string.remote_pairing_success_message), ShadowToast.getTextOfLatestToast())
        assertEquals("connected", found.state)
        waitFor { list.remotes() == listOf("tsRCU-A1" to "connected", "tsRCU-B2" to "connected") }
    }

    @Test
    fun removeUnpairsRemote() {
        val activity = openRemoteInfo()
        // The display name is formatted with the part of the name after the prefix, here "-A1".
        assertNotNull(activity.window.decorView.shownText(activity.getString(R.string.remote_info_remote_display_name, "-A1")))
        assertNotNull(activity.window.decorView.shownText(activity.getString(R.string.remote_info_battery_level)))
        activity.findViewById<View>(R.id.button_remove_remote).performClick()
        confirm()
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.remote_info_remove_remote_success), ShadowToast.getTextOfLatestToast())
        // Removal is seen on the shared device record once the screen has finished.
        assertEquals("unpaired", paired.state)
    }

    @Test
    fun unknownBatteryIsReadAgain() {
        // -1 leaves the battery level unknown when the info screen opens.
        paired.battery = -1
        val activity = openRemoteInfo()
        // 50 rounds of idle plus a 10 ms sleep give about 0.5 s of real time for background reads
        // while the level is still -1.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        paired.battery = 5
        // Advances the main looper clock by 1 s so a delayed re-read can fire and pick up the
        // level of 5, which must read as low.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitFor { activity.window.decorView.shownText(activity.getString(R.string.remote_info_battery_low)) != null }
    }

    @Test
    fun pairingErrorHelpOpensRemoteFaq() {
        // Built with no intent extras, yet the help intent still carries the V2 key type and the
        // "#rcu" anchor.
        val activity = Robolectric.buildActivity(AddRemoteErrorActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.button_help).performClick()
        val help = shadowOf(activity).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, help.component!!.className)
        assertEquals(KeyTypeEnum.V2, help.getSerializableExtra("EXTRA_KEY_TYPE"))
        assertEquals("#rcu", help.getStringExtra("EXTRA_ANCHOR_ID"))
        // Tapping help also sets RESULT_OK on the error screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
