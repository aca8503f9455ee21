package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouteSelector
import android.support.v7.media.MediaRouter
import com.orange.caviumdriver.CaviumDriver
import com.orange.innopiadriver.InnopiaDriver
import com.orange.tvkey.standin.KeyStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.ocast.core.ApplicationController
import org.ocast.core.Device
import org.ocast.core.DeviceManager
import org.ocast.core.PrivateSettings
import org.ocast.core.PublicSettings
import org.ocast.core.function.Consumer
import org.ocast.core.setting.APListReply
import org.ocast.core.setting.BluetoothSecureSettingController
import org.ocast.core.setting.BtDevice
import org.ocast.core.setting.BtDeviceList
import org.ocast.core.setting.DeviceInfo
import org.ocast.core.setting.DeviceSecureSettingController
import org.ocast.core.setting.DeviceSettingController
import org.ocast.core.setting.SendCommandReply
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus
import org.ocast.core.setting.VersionInfo
import org.ocast.core.setting.WifiInfo
import org.ocast.mediaroute.MediaRouteDevice
import org.ocast.mediaroute.OCastRouteHelper
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import com.orange.caviumdriver.settings.PrivateSettingsImpl as CaviumPrivateSettings

private const val PIN = 4711
private val SUCCESS = SettingReplyCode.SUCCESS.code

/**
 * The drivers against a stand-in key, as the app joins them: the key found over DIAL, a DeviceManager with
 * the app's 2-way TLS config, the settings objects and the controllers managed by the receiver's controller.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
abstract class KeyDrivers(type: KeyStandIn.Type, address: String) {

    protected val home = KeyStandIn.Ap("Home", "00:11:22:33:44:55", 2437.0, -48, 0x1c, "secret-home")
    protected val remote = KeyStandIn.BtDevice("tsRCU 1", "00:09:74:00:00:01", "0x2540",
            listOf("Human Interface Device"), "unpaired", 80)
    protected val key = KeyStandIn(type, address, 0, "Key-$type", PIN,
            listOf(home, KeyStandIn.Ap("Cafe", "66:77:88:99:AA:BB", 5180.0, -70, 0x40, null)), listOf(remote))
    protected lateinit var manager: DeviceManager
    internal val events = CopyOnWriteArrayList<Any>()
    private val listener = object : BluetoothSecureSettingController.BluetoothSecureSettingControllerListener,
            DeviceSettingController.DeviceSettingControllerListener, DeviceSecureSettingController.DeviceSecureSettingControllerListener {
        override fun onBtDevice(btDevice: BtDevice) { events += btDevice }
        override fun onKeyPressed(key: String) {}
        override fun onMouseMoved(x: Int, y: Int) {}
        override fun onMouseClicked(key: String) {}
        override fun onBtAgent(mac: String, type: String, value: String) {}
        override fun onUpdateStatus(updateStatus: UpdateStatus) { events += updateStatus }
        override fun nameChanged(name: String) { events += name }
        override fun powerAlert() {}
    }

    @Before
    fun connect() {
        DeviceManager.registerDriver("Innopia", InnopiaDriver.InnopiaFactory())
        DeviceManager.registerDriver("Cavium", CaviumDriver.CaviumFactory())
        key.start()
        val context = RuntimeEnvironment.getApplication()
        System.setProperty("ocast.discovery.urls", key.descriptionUrl)
        OCastRouteHelper.addMediaRouteProvider(context, setOf("urn:cast-ocast-org:service:cast:1", "urn:vucast-cavium-org:service:vucast:1"))
        val router = MediaRouter.getInstance(context)
        router.addCallback(MediaRouteSelector.Builder().addControlCategory("org.ocast.CATEGORY_OCAST").build(),
                object : MediaRouter.Callback() {}, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
        val found = waitFor { router.routes.find { it.name == key.name } }
                .extras.getParcelable<MediaRouteDevice>("org.ocast.mediaroutedevice.extra.DEVICE")!!
        val device = Device(found.uuid, found.friendlyName, found.manufacturer, found.modelName, found.dialURI)
        manager = DeviceManager(device, CastTools.get2wayTLSConfig(context), Consumer { events += it })
        val receiver = call<ApplicationController> { ok, error -> manager.getApplicationController("OrangeTVReceiverProd", ok, error) }
        listOfNotNull(manager.getBluetoothSettingController(listener), manager.getDeviceSettingController(listener),
                manager.getDeviceSecureSettingController(listener)).forEach { receiver.manageStream(it) }
    }

    @After
    fun stop() {
        System.clearProperty("ocast.discovery.urls")
        key.stop()
    }

    protected val settings: PrivateSettings by lazy { call { ok, error -> manager.getPrivateSettings(ok, error) } }

    internal fun <T : Any> waitFor(what: () -> T?): T {
        var value: T? = null
        com.orange.tvkey.waitFor { what()?.also { value = it } != null }
        return value!!
    }

    /** The value an SDK call gives its success consumer; its failure fails the test. */
    @Suppress("UNCHECKED_CAST")
    protected fun <T : Any> call(request: (Consumer<T>, Consumer<Throwable>) -> Unit): T {
        val result = AtomicReference<Any>()
        request(Consumer { result.set(it) }, Consumer { result.set(it) })
        return when (val value = waitFor { result.get() }) {
            is Throwable -> throw AssertionError(value)
            else -> value as T
        }
    }

    internal inline fun <reified T : Any> event(crossinline match: (T) -> Boolean): T = waitFor { events.filterIsInstance<T>().find(match) }

    @Test
    fun deviceAndVersionInfo() {
        assertEquals(key.serialNumber, call<DeviceInfo> { ok, error -> settings.getDeviceInfo(ok, error) }.serialNumber)
        val version = call<VersionInfo> { ok, error -> settings.getInfo(ok, error) }
        assertEquals(SUCCESS, version.code)
        assertTrue(version.getsWVersion().isNotEmpty())
    }

    @Test
    fun scanListsTheKeysAccessPoints() {
        val reply = call<APListReply> { ok, error -> settings.scanAPs(PIN, ok, error) }
        assertEquals(SUCCESS, reply.code)
        assertEquals(listOf("Home" to 0x1c, "Cafe" to 0x40), reply.apList.map { it.ssid to it.security })
    }

    @Test
    fun setApJoinsTheChosenNetwork() {
        assertEquals(SUCCESS, call<Int> { ok, error -> settings.setAP("Home", "secret-home", home.bssid, 0x1c, PIN, ok, error) })
        assertEquals("Home", call<WifiInfo> { ok, error -> settings.getWifiInfo(ok, error) }.ssid)
    }

    @Test
    fun reboot() {
        assertEquals(SUCCESS, call<Int> { ok, error -> settings.reboot(ok, error) })
    }
}

class V1KeyDriverTest : KeyDrivers(KeyStandIn.Type.V1, "127.0.0.1") {

    @Test
    fun renameChangesTheAdapterName() {
        assertEquals(SUCCESS, call<Int> { ok, error -> settings.setDeviceName("Salon", ok, error) })
        assertEquals("Salon", call<String> { ok, error -> (settings as CaviumPrivateSettings).getAdapterName(ok, error) })
    }

    @Test
    fun updateStatusAndItsEvent() {
        assertEquals("upToDate", call<UpdateStatus> { ok, error -> (settings as CaviumPrivateSettings).getUpdateStatus(ok, error) }.state)
        key.setUpdateStatus("downloading", "3.2.0", 40)
        assertEquals(40, event<UpdateStatus> { it.state == "downloading" }.progress)
    }
}

class V2KeyDriverTest : KeyDrivers(KeyStandIn.Type.V2, "127.0.0.2") {

    @Test
    fun renameSendsNameChanged() {
        assertEquals(SUCCESS, call<Int> { ok, error -> settings.setDeviceName("Salon", ok, error) })
        event<String> { it == "Salon" }
    }

    @Test
    fun scanWithAWrongPin() {
        assertEquals(SettingReplyCode.WIFI_PINCODE_NOT_CORRECT.code, call<APListReply> { ok, error -> settings.scanAPs(PIN + 1, ok, error) }.code)
    }

    @Test
    fun discoverAndPairARemote() {
        assertEquals(SUCCESS, call<Int> { ok, error -> settings.startDiscovery(emptyList(), -1, ok, error) })
        event<BtDevice> { it.state == "unpaired" }
        assertEquals(SUCCESS, call<SendCommandReply> { ok, error -> settings.sendCommand("pair", remote.mac, ok, error) }.code)
        event<BtDevice> { it.state == "paired" }
        assertEquals(listOf("paired"), call<BtDeviceList> { ok, error -> settings.getDevices(emptyList(), ok, error) }.devices.map { it.state })
    }

    @Test
    fun updateStatusAndItsEvent() {
        val publicSettings = call<PublicSettings> { ok, error -> manager.getPublicSettings(ok, error) }
        assertEquals("upToDate", call<UpdateStatus> { ok, error -> publicSettings.getUpdateStatus(ok, error) }.state)
        key.setUpdateStatus("downloading", "2.5.0", 40)
        assertEquals(40, event<UpdateStatus> { it.state == "downloading" }.progress)
    }
}
