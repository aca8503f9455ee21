package com.orange.tvkey

import android.os.Looper
import android.support.v7.media.MediaRouter.RouteInfo
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.standin.KeyStandIn
import org.junit.rules.ExternalResource
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.robolectric.Shadows.shadowOf

const val PIN = 4711
val HOME_AP = KeyStandIn.Ap("Home", "00:11:22:33:44:55", 2437.0, -48, 0x08, "secret-home")

/** Loopback network of the keys (the drivers fix the ports: builds running side by side take different ones). */
val NET = System.getProperty("test.keys.net", "127.0.0")

fun v1Key(name: String = "Salon") = KeyStandIn(KeyStandIn.Type.V1, "$NET.1", 0, name, PIN, listOf(HOME_AP), listOf())
fun v2Key(name: String = "Chambre", remotes: List<KeyStandIn.BtDevice> = listOf()) =
        KeyStandIn(KeyStandIn.Type.V2, "$NET.2", 0, name, PIN, listOf(HOME_AP), remotes)

/** Idles the main looper until [what] holds (the keys answer on other threads). */
fun waitFor(timeoutMs: Long = 10_000, what: () -> Boolean) {
    val deadline = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (what()) return
        check(System.currentTimeMillis() < deadline) { "timed out" }
        Thread.sleep(10)
    }
}

/** Stand-in keys on loopback, found by the app's own key manager (as Koin builds it) over DIAL (at start, or on [find]). */
class KeysOnNetwork(private vararg val keys: KeyStandIn, private val foundAtStart: Boolean = true) : ExternalResource() {

    val castManager: ICastManager
        get() = KoinContext.current.instanceRegistry.resolve(InstanceRequest("", ICastManager::class, null) { ParameterList() })

    fun route(key: KeyStandIn): RouteInfo = castManager.keyList.first { it.name == key.name }

    fun select(key: KeyStandIn): RouteInfo {
        var selected = false
        val listener = object : CastListener {
            override fun onKeySelected(routeInfo: RouteInfo) { selected = selected || routeInfo.name == key.name }
        }
        castManager.addListener(listener)
        castManager.selectKey(route(key))
        waitFor { selected }
        castManager.removeListener(listener)
        return route(key)
    }

    override fun before() {
        keys.forEach { it.start() }
        if (foundAtStart) find()
    }

    fun find() {
        System.setProperty("ocast.discovery.urls", keys.joinToString(",") { it.descriptionUrl })
        castManager.restartDiscovery()
        waitFor { keys.all { key -> castManager.keyList.any { it.name == key.name } } }
    }

    override fun after() {
        castManager.stopDiscovery()
        castManager.onDestroy()
        System.clearProperty("ocast.discovery.urls")
        keys.forEach { it.stop() }
    }
}
