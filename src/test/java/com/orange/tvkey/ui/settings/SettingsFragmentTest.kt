/*
 * Exercises the key list on MainActivity with two keys found on the simulated network and a third
 * that exists only in the database, checking row texts, icons, taps, long presses, a Wi-Fi change
 * and the add-key and TV app buttons. Before each test the saved key is written through KeyDao,
 * the activity is built and the test waits for three rows. row() picks a child by its shown text,
 * so each name must appear in exactly one visible row. The Wi-Fi test steers discovery through a
 * system property that later discoveries read.
 */
package com.orange.tvkey.ui.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.R
import com.orange.tvkey.StandInServers
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.data.OrangeApp
import com.orange.tvkey.database.KeyDao
import com.orange.tvkey.database.KeyInfo
import com.orange.tvkey.koin
import com.orange.tvkey.texts
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.ui.info.InfoKeyActivity
import com.orange.tvkey.ui.main.MainActivity
import com.orange.tvkey.ui.setup.ChooseKeyTypeActivity
import com.orange.tvkey.v1Key
import com.orange.tvkey.v2Key
import com.orange.tvkey.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @get:Rule
    val servers = StandInServers()

    /**
     * Kept as a field so the Wi-Fi test can point discovery at this key's description URL.
     */
    private val v1 = v1Key()

    @get:Rule
    val keys = KeysOnNetwork(v1, v2Key())

    private lateinit var main: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun showKeyList() {
        // The insert runs on its own thread and join() blocks until it ends, so the saved key is
        // stored before the activity is built.
        thread { koin<KeyDao>().insert(KeyInfo("saved", "Bureau", KeyTypeEnum.V2)) }.join()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        list = main.findViewById(R.id.recyclerview)
        // Three rows: the two keys on the network plus the saved one.
        waitFor { list.childCount == 3 }
    }

    /**
     * single() throws when no row, or more than one row, contains the name.
     */
    private fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }.single { name in texts(it) }

    @Test
    fun showsFoundKeysAndSavedOneAndATapOpensTheKeyInfo() {
        // chunked(2) assumes each row yields exactly its name then its status; the two found keys
        // are compared as a set because their order is not fixed, while the saved key always comes
        // third.
        val rows = texts(list).chunked(2)
        assertEquals(setOf(listOf("Salon", "Connected"), listOf("Chambre", "Connected")), rows.take(2).toSet())
        assertEquals(listOf("Bureau", "Not connected"), rows[2])
        // The icon follows the key type: the V1 key gets the V1 icon, and both V2 keys, found or
        // only saved, get the V2 icon.
        mapOf("Salon" to R.drawable.all_keyiconv1, "Chambre" to R.drawable.all_keyiconv2, "Bureau" to R.drawable.all_keyiconv2).forEach { (name, icon) ->
            assertEquals(name, icon, shadowOf(row(name).findViewById<ImageView>(R.id.imageview).drawable).createdFromResId)
        }

        row("Chambre").performClick()
        // The tap may start the activity asynchronously, so the test waits for it before reading
        // the intent.
        waitFor { shadowOf(main).peekNextStartedActivity() != null }
        val info = shadowOf(main).nextStartedActivity
        assertEquals(InfoKeyActivity::class.java.name, info.component!!.className)
        assertEquals(KeyTypeEnum.V2, info.getSerializableExtra(InfoKeyActivity.EXTRA_KEY_TYPE))
        assertEquals("Chambre", info.getStringExtra(InfoKeyActivity.EXTRA_KEY_NAME))
        assertEquals(View.GONE, main.findViewById<View>(R.id.layout_loading).visibility)
    }

    @Test
    fun longPressRemovesOnlyASavedKeyOutOfReach() {
        // A reachable key ignores the long press: performLongClick returns false and no dialog
        // opens.
        assertFalse(row("Salon").performLongClick())
        assertNull(ShadowDialog.getLatestDialog())

        row("Bureau").performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Remove Bureau from your keys?", dialog.contentView!!.text.toString())
        // Confirming removes the row and the database entry; the lookup by "saved" must then
        // return null.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor { list.childCount == 2 }
        var saved: KeyInfo? = null
        // Read on another thread for the same reason as the insert.
        thread { saved = koin<KeyDao>().findKey("saved") }.join()
        assertNull(saved)
    }

    @Test
    fun aKeyGoneAfterAWifiChangeStaysListedAsSaved() {
        val wifi = koin<IWifiManager>()
        wifi.startWifiStateMonitoring()
        // From now on discovery reaches only the V1 key, so after a restart the V2 key is no
        // longer found.
        System.setProperty("ocast.discovery.urls", v1.descriptionUrl)
        // Takes the opposite of the current state so the broadcast is a real change whatever the
        // starting Wi-Fi state.
        val state = if (wifi.isWifiConnected()) NetworkInfo.State.DISCONNECTED else NetworkInfo.State.CONNECTED
        main.sendBroadcast(Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.valueOf(state.name), ConnectivityManager.TYPE_WIFI, 0, true, state)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // the next periodic probe of the keys is up to 10 s away: only the Wi-Fi change's restart finds the key gone this soon
        waitFor(1500) { "Not connected" in texts(row("Chambre")) }
        // The V1 key, still reachable through the discovery URL, stays connected.
        assertEquals(listOf("Salon", "Connected"), texts(row("Salon")))
    }

    @Test
    fun addKeyButtonOpensTheKeyTypeChoiceAndTheTvCardTheTvAppOrItsStorePage() {
        main.findViewById<View>(R.id.button_add_key).performClick()
        assertEquals(ChooseKeyTypeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        val launch = main.findViewById<View>(R.id.layout_orange_tv_app).findViewById<View>(R.id.button)
        launch.performClick()
        assertEquals("market://details?id=${OrangeApp.TV.packageName}", shadowOf(main).nextStartedActivity.dataString)
        val tvApp = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(OrangeApp.TV.packageName)
        // Registering a resolve info makes the package look installed, so the second click
        // launches its Main activity instead.
        shadowOf(main.packageManager).addResolveInfoForIntent(tvApp, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = OrangeApp.TV.packageName; name = "${OrangeApp.TV.packageName}.Main" }
        })
        launch.performClick()
        assertEquals("${OrangeApp.TV.packageName}.Main", shadowOf(main).nextStartedActivity.component!!.className)
    }
}
