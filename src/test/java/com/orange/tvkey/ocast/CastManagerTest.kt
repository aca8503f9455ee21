/*
 * Tests the app's CastManager against KeyStandIn keys served by a KeysOnNetwork rule. The abstract
 * base records listener events in heard, turns callback calls into blocking results through
 * answer, value and done, and reads the CTA codes logged to analytics. CastManagerKeysTest covers
 * discovery, selection, loss, reconnection and event filtering with two keys. KeySettings selects
 * its single key before each test and holds the settings checks that V1KeySettingsTest and
 * V2KeySettingsTest both run, each of them adding its own.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter.RouteInfo
import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.caviumdriver.settings.specific.PlayerStatusInfo
import com.orange.tvkey.HOME_AP
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.NET
import com.orange.tvkey.PIN
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.standin.KeyStandIn
import com.orange.tvkey.v1Key
import com.orange.tvkey.v2Key
import com.orange.tvkey.waitFor
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.ocast.core.setting.APInfo
import org.ocast.core.setting.BtDevice
import org.ocast.core.setting.DeviceInfo
import org.ocast.core.setting.HdmiInfo
import org.ocast.core.setting.NetworkInfo
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus
import org.ocast.core.setting.VersionInfo
import org.ocast.core.setting.WifiInfo
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

/**
 * Both settings tests reuse these access points. Cafe appears in both keys' scan answers, while
 * v1KeyAp is listed by both keys but left out of those answers.
 */
private val cafe = KeyStandIn.Ap("Cafe", "66:77:88:99:AA:BB", 5180.0, -70, 0x40, null)
private val v1KeyAp = KeyStandIn.Ap("LaCléTV-12AB", "18:83:BF:00:12:AB", 2412.0, -30, 0x40, null)

/** The app's key manager (as Koin builds it) with stand-in keys on the network. */
@RunWith(RobolectricTestRunner::class)
abstract class CastManagerTest {

    // Wraps an onError code so that answer can return it alongside any success value. As a data
    // class, it compares by code in assertEquals.
    data class Failed(val code: Int)

    abstract val network: KeysOnNetwork
    protected val castManager get() = network.castManager
    // A thread-safe list, so appends from listeners and the tests' reads can overlap.
    protected val heard = CopyOnWriteArrayList<String>()

    // JUnit runs this superclass @Before ahead of subclass ones, so the listener is in place
    // before KeySettings selects its key.
    @Before
    fun listen() = castManager.addListener(object : CastListener {
        override fun onKeySelected(routeInfo: RouteInfo) { heard += "selected ${routeInfo.name}" }
        override fun onKeyLost(routeInfo: RouteInfo) { heard += "lost ${routeInfo.name}" }
        override fun onKeyConnectingError(routeInfo: RouteInfo) { heard += "connecting error ${routeInfo.name}" }
        override fun onDiagStateChanged(success: Boolean) { heard += "diag $success" }
    })

    /** Key events come through the key's receiver session, opened just after the key is found: until then, they are missed. */
    protected fun repeatUntilHeard(action: () -> Unit, heard: () -> Boolean) = waitFor { action(); heard() }

    /** What the call answers: the value given to onSuccess or the code given to onError as Failed. */
    protected fun <T : Any> answer(call: ((T) -> Unit, (Int) -> Unit) -> Unit): Any {
        val result = AtomicReference<Any>()
        call({ result.set(it) }, { result.set(Failed(it)) })
        waitFor { result.get() != null }
        return result.get()
    }

    @Suppress("UNCHECKED_CAST")
    protected fun <T : Any> value(call: ((T) -> Unit, (Int) -> Unit) -> Unit): T =
            answer(call).also { check(it !is Failed) { "answered $it" } } as T

    // Adapts a call whose success takes no value into value<Unit>.
    protected fun done(call: (() -> Unit, (Int) -> Unit) -> Unit) = value<Unit> { ok, error -> call({ ok(Unit) }, error) }

    // Keeps only the ITEM_ID strings that start with CTA, in logging order, so tests can compare
    // the error codes.
    protected fun loggedErrors(): List<String> = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
            .mapNotNull { it.second.getString(FirebaseAnalytics.Param.ITEM_ID) }.filter { it.startsWith("CTA") }
}

class CastManagerKeysTest : CastManagerTest() {

    private val salon = v1Key()
    private val chambre = v2Key()
    @get:Rule
    override val network = KeysOnNetwork(salon, chambre)

    /** The names the keys report to a registered listener of their secure settings. */
    private fun namesHeard() = CopyOnWriteArrayList<String?>().also { names ->
        castManager.registerDeviceSecureSettingController(object : CastDevice.DeviceSecureSettingControllerListener {
            override fun powerAlert(routeId: String) {}
            override fun nameChanged(routeId: String, name: String?) { names += name }
        })
    }

    /** Serves a key's DIAL description alone at [address] and adds it to the discovery. */
    private fun discoverDescription(address: String, description: String, applicationUrl: String): HttpServer {
        val server = HttpServer.create(InetSocketAddress(address, 0), 0)
        server.createContext("/dd.xml") { exchange ->
            val body = description.toByteArray()
            exchange.responseHeaders.add("Application-URL", applicationUrl)
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("ocast.discovery.urls", System.getProperty("ocast.discovery.urls") + ",http://$address:${server.address.port}/dd.xml")
        castManager.restartDiscovery()
        return server
    }

    @Test
    fun keysAreListedByNameTypedByTheirRouteAndPairedKeysLeaveOutKeysInApMode() {
        // A key seen on its own access point; no driver serves its manufacturer, so nothing dials that address.
        val apModeKey = discoverDescription("127.0.0.1", "<root><device><friendlyName>cléTV-0A1B</friendlyName><manufacturer>-</manufacturer>" +
                "<modelName>cléTV</modelName><UDN>uuid:ap-mode</UDN><serviceList><service>" +
                "<serviceType>urn:cast-ocast-org:service:cast:1</serviceType></service></serviceList></device></root>",
                "http://192.168.8.1:8008/apps/")
        // The try/finally stops the description server once the key is listed, or when the wait
        // fails.
        try {
            waitFor { castManager.keyList.size == 3 }
        } finally {
            apModeKey.stop(0)
        }

        // The order follows a case-sensitive string compare, in which C and S sort before
        // lowercase c.
        assertEquals(listOf("Chambre", "Salon", "cléTV-0A1B"), castManager.keyList.map { it.name })
        assertEquals(listOf(KeyTypeEnum.V2, KeyTypeEnum.V1, KeyTypeEnum.V2), castManager.keyList.map { castManager.getKeyType(it) })
        // The third key is listed but left out of the paired keys.
        assertEquals(listOf("Chambre", "Salon"), castManager.pairedKeyList.map { it.name })
    }

    @Test
    fun selectedKeyGivesItsType() {
        // select returns the route it selected, which is checked against the current selection.
        val route = network.select(salon)

        assertTrue(castManager.isCurrentSelectedKey(route))
        assertEquals(KeyTypeEnum.V1, castManager.selectedKeyType)
    }

    @Test
    fun rebootedKeyIsLostAndAKeyNotAnsweringCannotBeSelected() {
        val route = network.select(chambre)

        // A successful reboot is followed by the loss of the key. Stopping the key then makes the
        // next selection fail with a connecting error.
        done { ok, error -> castManager.reboot(ok, error) }
        waitFor { "lost Chambre" in heard }
        chambre.stop()
        castManager.unselectKey()
        castManager.selectKey(route)
        waitFor { "connecting error Chambre" in heard }

        // distinct keeps first occurrences, so only the order in which each code first appears is
        // compared.
        assertEquals(listOf("CTA04", "CTA03"), loggedErrors().distinct())
    }

    @Test
    fun aKeyThatCouldNotBeReachedWhenFoundIsConnectedAfreshWhenSelected() {
        // Reserves a free port by opening and closing a socket, so the key can later start again
        // at the same address.
        val port = ServerSocket(0).use { it.localPort }
        val bureau = KeyStandIn(KeyStandIn.Type.V2, "$NET.3", port, "Bureau", PIN, listOf(HOME_AP), listOf()).start()
        // The key runs only long enough to read its description, which is then served while the
        // key is stopped.
        val description = URL(bureau.descriptionUrl).readText()
        bureau.stop()
        val names = namesHeard()
        // the key's description answers, its settings don't
        val dial = discoverDescription("$NET.3", description, "http://$NET.3:$port/apps/")
        try {
            // CTA03 shows that the connection attempt made at discovery has failed before the key
            // starts again.
            waitFor { castManager.keyList.any { it.name == "Bureau" } && "CTA03" in loggedErrors() }
            bureau.start()
            network.select(bureau)
            // The rename is repeated until the key reports it, which shows that the fresh
            // connection works.
            repeatUntilHeard({ done { ok, error -> castManager.setDeviceName("Bureau 2", ok, error) } }) { "Bureau 2" in names }
        } finally {
            dial.stop(0)
            bureau.stop()
        }
    }

    @Test
    fun eventsOfOtherKeysAndUnregisteredListenersAreLeftOut() {
        val names = namesHeard()
        val unregisteredNames = CopyOnWriteArrayList<String?>()
        val unregistered = object : CastDevice.DeviceSecureSettingControllerListener {
            override fun powerAlert(routeId: String) {}
            override fun nameChanged(routeId: String, name: String?) { unregisteredNames += name }
        }
        // This listener is registered and then removed at once, so it must hear nothing.
        castManager.registerDeviceSecureSettingController(unregistered)
        castManager.unregisterDeviceSecureSettingController(unregistered)

        network.select(chambre)
        repeatUntilHeard({ done { ok, error -> castManager.setDeviceName("Bureau", ok, error) } }) { "Bureau" in names }
        // This rename is not awaited, and its event is the one expected to be left out.
        castManager.setDeviceName("Cuisine", {}, {})
        // answered after the key's nameChanged event, which by then has arrived with Salon selected
        val answered = AtomicReference<Boolean>()
        castManager.getVersionInfo({ answered.set(true) }, {})
        network.select(salon)
        waitFor { answered.get() == true }

        // distinct is needed because the repeated rename can report Bureau more than once.
        assertEquals(listOf("Bureau"), names.distinct())
        assertEquals(listOf<String?>(), unregisteredNames)
    }

    @Test
    fun withNoKeySelectedSettingsCallsAnswerUnknownError() {
        val ap = APInfo(HOME_AP.ssid, HOME_AP.bssid, 2437f, HOME_AP.rssi, HOME_AP.security)
        // Seventeen calls, each given only an error callback to report to. Their success callbacks
        // are empty, so only an error ends the wait.
        val calls: List<((Int) -> Unit) -> Unit> = listOf(
                { e -> castManager.getDeviceInfo({}, e) }, { e -> castManager.getVersionInfo({}, e) },
                { e -> castManager.getWifiInfo({}, e) }, { e -> castManager.getNetworkInfo({}, e) },
                { e -> castManager.checkHdmi({}, e) }, { e -> castManager.setDeviceName("Bureau", {}, e) },
                { e -> castManager.scanAPs(KeyTypeEnum.V2, PIN, {}, e) }, { e -> castManager.setAP(ap, "secret", PIN, {}, e) },
                { e -> castManager.getUpdateStatus(KeyTypeEnum.V1, {}, e) }, { e -> castManager.getUpdateStatus(KeyTypeEnum.V2, {}, e) },
                { e -> castManager.getBluetoothPairedDevices({}, e) }, { e -> castManager.sendBluetoothCommand("pair", "00:09:74:00:00:01", {}, e) },
                { e -> castManager.stopBluetoothDiscovery({}, e) }, { e -> castManager.reboot({}, e) },
                { e -> castManager.reset({}, e) }, { e -> castManager.getPlayerStatus({}, e) },
                { e -> castManager.getAdapterName({}, e) })

        // The cast holds because only the error callback feeds answer here.
        val codes = calls.map { call -> (answer<Unit> { _, error -> call(error) } as Failed).code }

        assertEquals(List(calls.size) { SettingReplyCode.UNKNOWN_ERROR.code }, codes)
        // One CTA00 is logged per call, so the logged list matches the call count.
        assertEquals(List(calls.size) { "CTA00" }, loggedErrors())
    }
}

/** The settings calls the screens make on the selected key. */
abstract class KeySettings : CastManagerTest() {

    abstract val key: KeyStandIn
    @get:Rule
    override val network by lazy { KeysOnNetwork(key) }

    @Before
    fun selectTheKey() {
        network.select(key)
    }

    /**
     * Scans with the selected key's type. A non-default pinCode lets tests try a wrong PIN, and
     * the answer may then be a Failed.
     */
    protected fun scan(pinCode: Int = PIN) = answer<List<APInfo>> { ok, error -> castManager.scanAPs(castManager.selectedKeyType, pinCode, ok, error) }

    /**
     * Joins HOME_AP with its password, building the APInfo from its fields.
     */
    protected fun setHome() =
            done { ok, error -> castManager.setAP(APInfo(HOME_AP.ssid, HOME_AP.bssid, 2437f, HOME_AP.rssi, HOME_AP.security), HOME_AP.password, PIN, ok, error) }

    @Test
    fun deviceAndVersionInfo() {
        assertEquals(key.serialNumber, value<DeviceInfo> { ok, error -> castManager.getDeviceInfo(ok, error) }.serialNumber)
        assertTrue(value<VersionInfo> { ok, error -> castManager.getVersionInfo(ok, error) }.getsWVersion().isNotEmpty())
    }

    @Test
    fun setApJoinsTheNetworkWifiInfoShows() {
        setHome()

        assertEquals("Home", value<WifiInfo> { ok, error -> castManager.getWifiInfo(ok, error) }.ssid)
    }

    @Test
    fun updateStatusAndAFailedUpdate() {
        val updates = CopyOnWriteArrayList<String?>()
        castManager.registerDeviceSettingController(object : CastDevice.DeviceSettingControllerListener {
            override fun onUpdateStatus(routeId: String, updateStatus: UpdateStatus?) { updates += updateStatus?.state }
        })

        assertEquals("upToDate", value<UpdateStatus> { ok, error -> castManager.getUpdateStatus(castManager.selectedKeyType, ok, error) }.state)
        // The key pushes an error status until the listener hears it, after which CTA06 is
        // expected among the logged codes.
        repeatUntilHeard({ key.setUpdateStatus("error", "9.9.9", -1) }) { "error" in updates }

        assertTrue("CTA06" in loggedErrors())
    }
}

class V1KeySettingsTest : KeySettings() {

    /**
     * A V1 key on port 0 with three access points and no Bluetooth devices.
     */
    override val key = KeyStandIn(KeyStandIn.Type.V1, "$NET.1", 0, "Salon", PIN, listOf(cafe, v1KeyAp, HOME_AP), listOf())

    @Test
    fun scanLeavesOutTheKeysOwnAccessPointsAndReadsTheirSecurityFlags() {
        // Home comes first even though the key lists it last, and v1KeyAp is left out. Each
        // security value passes through unchanged.
        assertEquals(listOf("Home" to HOME_AP.security, "Cafe" to cafe.security), (scan() as List<*>).map { (it as APInfo).ssid to it.security })
    }

    @Test
    fun renameShowsInTheAdapterName() {
        done { ok, error -> castManager.setDeviceName("Bureau", ok, error) }

        // The adapter name reads back the new device name.
        assertEquals("Bureau", value<String> { ok, error -> castManager.getAdapterName(ok, error) })
    }

    @Test
    fun networkInfoGivesTheJoinedNetworksSignal() {
        setHome()

        // The rate in the network info equals the RSSI of the joined home network.
        assertEquals(HOME_AP.rssi, value<NetworkInfo> { ok, error -> castManager.getNetworkInfo(ok, error) }.rate)
    }

    @Test
    fun diagnosticAppRunsOnTheKey() {
        assertEquals("idle", value<PlayerStatusInfo> { ok, error -> castManager.getPlayerStatus(ok, error) }.state)
        // the diagnostic starts through the key's receiver session too
        val updates = CopyOnWriteArrayList<UpdateStatus?>()
        castManager.registerDeviceSettingController(object : CastDevice.DeviceSettingControllerListener {
            override fun onUpdateStatus(routeId: String, updateStatus: UpdateStatus?) { updates += updateStatus }
        })
        // Hearing an update shows the receiver session is open before runDiagApp is called.
        repeatUntilHeard({ key.setUpdateStatus("upToDate", "3.1.7", -1) }) { updates.isNotEmpty() }

        castManager.runDiagApp()
        // onDiagStateChanged(true) marks the diagnostic as started, after which the player reports
        // playing instead of idle.
        waitFor { "diag true" in heard }

        assertEquals("playing", value<PlayerStatusInfo> { ok, error -> castManager.getPlayerStatus(ok, error) }.state)
    }
}

/**
 * MAC of the first Bluetooth device, and the target of every command in send.
 */
private const val REMOTE = "00:09:74:00:00:01"

class V2KeySettingsTest : KeySettings() {

    /**
     * A V2 key with five access points, of which only Home and Cafe survive the scan, and two
     * Bluetooth devices, one unpaired and one paired.
     */
    override val key = KeyStandIn(KeyStandIn.Type.V2, "$NET.2", 0, "Chambre", PIN,
            listOf(KeyStandIn.Ap("Office", "AA:BB:CC:00:00:01", 5200.0, -40, 0x14, null), cafe, v1KeyAp,
                    KeyStandIn.Ap("cléTV-34CD", "02:09:74:00:34:CD", 2412.0, -35, 0x40, null), HOME_AP),
            listOf(KeyStandIn.BtDevice("tsRCU 1", REMOTE, "0x2540", listOf("Human Interface Device"), "unpaired", 80),
                    KeyStandIn.BtDevice("Speaker", "00:1A:7D:00:00:02", "0x240404", listOf("Advanced Audio Distribution"), "paired", -1)))

    private fun pairedDevices() = value<List<BtDevice>> { ok, error -> castManager.getBluetoothPairedDevices(ok, error) }.map { it.name to it.state }

    private fun send(command: String) = done { ok, error -> castManager.sendBluetoothCommand(command, REMOTE, ok, error) }

    @Test
    fun scanLeavesOutKeysAnd8021xNetworksAndAWrongPinIsRefused() {
        assertEquals(listOf("Home", "Cafe"), (scan() as List<*>).map { (it as APInfo).ssid })

        // A PIN that is off by one is refused with the PIN error code, and CTA01 is the only code
        // logged.
        assertEquals(Failed(SettingReplyCode.WIFI_PINCODE_NOT_CORRECT.code), scan(PIN + 1))
        assertEquals(listOf("CTA01"), loggedErrors())
    }

    @Test
    fun discoveryRestartFindsTheRemoteForTheRegisteredListener() {
        val found = CopyOnWriteArrayList<String?>()
        castManager.registerBluetoothSecureSettingController(object : CastDevice.BluetoothSecureSettingControllerListener {
            override fun onBtDevice(routeId: String, btDevice: BtDevice?) { found += btDevice?.name }
            override fun onKeyPressed(routeId: String, key: String?) {}
            override fun onMouseMoved(routeId: String, x: Int, y: Int) {}
            override fun onMouseClicked(routeId: String, key: String?) {}
            override fun onBtAgent(routeId: String, mac: String?, type: String?, value: String?) {}
        })

        // Discovery is restarted until the listener reports tsRCU 1.
        repeatUntilHeard({ done { ok, error -> castManager.restartBluetoothDiscovery(ok, error) } }) { "tsRCU 1" in found }
    }

    @Test
    fun pairConnectAndUnpairARemote() {
        // Before pairing, only the speaker that is already paired is listed.
        assertEquals(listOf("Speaker" to "paired"), pairedDevices())

        send("pair")
        send("connect")
        // After pair and connect, the remote comes first and is connected; unpair removes it
        // again.
        assertEquals(listOf("tsRCU 1" to "connected", "Speaker" to "paired"), pairedDevices())
        send("unpair")
        assertEquals(listOf("Speaker" to "paired"), pairedDevices())
    }

    @Test
    fun hdmi() {
        assertEquals("AUTO", value<HdmiInfo> { ok, error -> castManager.checkHdmi(ok, error) }.currentResolution)
    }

    @Test
    fun resetUndoesTheRename() {
        done { ok, error -> castManager.setDeviceName("Bureau", ok, error) }

        done { ok, error -> castManager.reset(ok, error) }

        // key.name reads the name straight off the key, not through CastManager.
        assertEquals("Chambre", key.name)
    }
}
