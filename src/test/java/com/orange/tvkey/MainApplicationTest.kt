/*
 * Robolectric tests of MainApplication as started from the manifest. The first test resolves a
 * list of Koin definitions and registers a MediaRouteProvider that records the app's discovery
 * request. It then follows that request and the bus events while a plain activity goes to the
 * background and comes back. The second test publishes OCast routes through the same kind of
 * provider and polls the key table until its rows match. KeyProvider, resolve and awaitRows serve
 * both tests.
 */
package com.orange.tvkey

import android.app.Activity
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer
import android.content.IntentFilter
import android.os.Looper
import android.support.v7.media.MediaRouteDescriptor
import android.support.v7.media.MediaRouteDiscoveryRequest
import android.support.v7.media.MediaRouteProvider
import android.support.v7.media.MediaRouteProviderDescriptor
import android.support.v7.media.MediaRouter
import com.orange.tvkey.data.AppForegroundEvent
import com.orange.tvkey.data.TvKeyEvent
import com.orange.tvkey.database.KeyDao
import com.orange.tvkey.database.KeyDatabase
import com.orange.tvkey.erable.ErableApi
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.tool.AnalyticsTools
import com.orange.tvkey.tool.wifi.IWifiManager
import com.orange.tvkey.ui.info.InfoKeyViewModel
import com.orange.tvkey.ui.main.MainViewModel
import com.orange.tvkey.ui.remote.RemoteManagementViewModel
import com.orange.tvkey.ui.settings.SettingsViewModel
import com.orange.tvkey.ui.setup.bluetooth.BluetoothPairingViewModel
import com.orange.tvkey.ui.setup.complete.SetupCompleteViewModel
import com.orange.tvkey.ui.setup.wifi.WifiPairingViewModel
import com.orange.tvkey.ui.setup.wizard.SetupWizardViewModel
import com.orange.tvkey.ui.update.UpdateKeyViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

@RunWith(RobolectricTestRunner::class)
class MainApplicationTest {

    /**
     * Robolectric creates the manifest's application class, so the cast holds in each test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication

    /** Publishes keys to the app's MediaRouter and records what discovery asks for. */
    private class KeyProvider : MediaRouteProvider() {
        /**
         * Null while the app asks for no discovery; set again when it does.
         */
        var request: MediaRouteDiscoveryRequest? = null
        override fun onDiscoveryRequestChanged(request: MediaRouteDiscoveryRequest?) {
            this.request = request
        }

        fun publish(vararg keys: Triple<String, String, String>) {
            setDescriptor(MediaRouteProviderDescriptor.Builder().apply {
                keys.forEach { (id, name, description) ->
                    addRoute(MediaRouteDescriptor.Builder(id, name).setDescription(description)
                            .addControlFilter(IntentFilter().apply { addCategory("org.ocast.CATEGORY_OCAST") }).build())
                }
            }.build())
            // Descriptor changes reach MediaRouter through the main looper, so the looper is idled
            // before the caller checks anything.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Asks Koin's current registry for the class, with an empty name and an empty parameter list.
     */
    private fun resolve(clazz: KClass<*>): Any =
            KoinContext.current.instanceRegistry.resolve(InstanceRequest("", clazz, null) { ParameterList() })

    /**
     * Each call adds a new provider to the app's MediaRouter, and the router then hands it the
     * app's current discovery request.
     */
    private fun provider() = KeyProvider().also { MediaRouter.getInstance(app).addProvider(it) }

    @Test
    fun startsWithEveryDefinitionAndFollowsTheAppToTheBackgroundAndBack() {
        listOf(ICastManager::class, IWifiManager::class, KeyDatabase::class, KeyDao::class, AnalyticsTools::class,
                ErableApi::class, MainViewModel::class, SettingsViewModel::class, UpdateKeyViewModel::class,
                SetupWizardViewModel::class, SetupCompleteViewModel::class, WifiPairingViewModel::class,
                BluetoothPairingViewModel::class, InfoKeyViewModel::class, RemoteManagementViewModel::class)
                .forEach { assertNotNull(it.simpleName, resolve(it)) }
        val keys = provider()
        // The app is already discovering, with an active scan, when the provider joins.
        assertEquals(true, keys.request?.isActiveScan)

        // the manifest's lifecycle provider, which a device starts with the app and Robolectric does not
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer::class.java)
        val events = mutableListOf<TvKeyEvent>()
        app.globalBusSubscriber.subscribe("test", TvKeyEvent::class) { events += it }
        // Any activity serves: the test only needs the process to have one started activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()
        activity.pause().stop()
        // The process lifecycle reports the background only after a short delay following the last
        // stop, so the looper is idled for a full second.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // A null request means the app asks for no discovery while in the background.
        assertNull(keys.request)

        activity.start().resume()
        assertEquals(true, keys.request?.isActiveScan)
        // Two events: one from the first start, after the subscription, and one from the return.
        assertEquals(listOf(AppForegroundEvent, AppForegroundEvent), events)
    }

    @Test
    fun keysSeenAreSavedAndAV1KeyUnderANewIdReplacesItsRow() {
        val keys = provider()
        keys.publish(Triple("v1-a", "cleTV-1", "CaviumOTT"), Triple("v2", "cleTV-2", "cléTV"))
        // In these rows the key type follows the description: CaviumOTT gives 1 and cléTV gives 2.
        awaitRows("v1-a:cleTV-1:1", "v2:cleTV-2:2")
        keys.publish(Triple("v1-b", "cleTV-1", "CaviumOTT"), Triple("v2", "cleTV-2b", "cléTV"))
        // The v1-a row is gone and v1-b now holds cleTV-1, while route v2 keeps its id under the
        // new name. ORDER BY route_id puts v1-b before v2, since '1' sorts before '2'.
        awaitRows("v1-b:cleTV-1:1", "v2:cleTV-2b:2")
    }

    /** The app writes on a background thread: waits up to 5 s for the table to hold these rows. */
    private fun awaitRows(vararg expected: String) {
        val database = resolve(KeyDatabase::class) as KeyDatabase
        val deadline = System.currentTimeMillis() + 5000
        var rows: List<String>
        do {
            // Sleeps before each read, so even the first check gives the background write 20 ms.
            Thread.sleep(20)
            // use closes the cursor. Each row becomes route_id:name:key_type, the shape of the
            // expected strings.
            rows = database.openHelper.readableDatabase.query("SELECT route_id, name, key_type FROM keys ORDER BY route_id").use { c ->
                generateSequence { if (c.moveToNext()) "${c.getString(0)}:${c.getString(1)}:${c.getInt(2)}" else null }.toList()
            }
        } while (rows != expected.toList() && System.currentTimeMillis() < deadline)
        // After the deadline this compares the last rows read, so a timeout shows what the table
        // held.
        assertEquals(expected.toList(), rows)
    }
}
