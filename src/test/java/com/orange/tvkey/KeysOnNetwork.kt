package com.orange.tvkey

import android.os.Looper
import android.support.v7.media.MediaRouter.RouteInfo
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.orange.essentials.appsplus.stub.AppsPlusStandInServer
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.standin.KeyStandIn
import org.junit.rules.ExternalResource
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.robolectric.Shadows.shadowOf
import versioning.VersioningServer
import java.io.File

const val PIN = 4711
val HOME_AP = KeyStandIn.Ap("Home", "00:11:22:33:44:55", 2437.0, -48, 0x08, "secret-home")

/** Loopback network of the keys (the drivers fix the ports: builds running side by side take different ones). */
val NET = System.getProperty("test.keys.net", "127.0.0")

fun v1Key(name: String = "Salon") = KeyStandIn(KeyStandIn.Type.V1, "$NET.1", 0, name, PIN, listOf(HOME_AP), listOf())
fun v2Key(name: String = "Chambre", remotes: List<KeyStandIn.BtDevice> = listOf()) =
        KeyStandIn(KeyStandIn.Type.V2, "$NET.2", 0, name, PIN, listOf(HOME_AP), remotes)

/** What the app's Koin gives for T. */
inline fun <reified T : Any> koin(): T = KoinContext.current.instanceRegistry.resolve(InstanceRequest("", T::class, null) { ParameterList() })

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
        get() = koin()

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

/** Versioning service data: the shipped stubs/versioning/versioning.json with [changes]. */
fun versioningData(vararg changes: Pair<String, Any>): String =
        JsonParser.parseString(File("stubs/versioning/versioning.json").readText()).asJsonObject
                .apply { changes.forEach { (name, value) -> add(name, Gson().toJsonTree(value)) } }.toString()

/** The versioning and apps stand-in servers on loopback, the app pointed at them; the versioning data is [versioningFile] (the app's own version the latest, until a test writes other data). */
class StandInServers : ExternalResource() {
    val versioningFile: File = File.createTempFile("versioning", ".json").apply { writeText(versioningData("latest" to "3.0.3")) }
    private val versioning = VersioningServer.start(0, versioningFile)
    private val apps = AppsPlusStandInServer(0, AppsPlusStandInServer.DEFAULT_DATA)

    override fun before() {
        System.setProperty("tvkey.erable.baseUrl", "http://127.0.0.1:${versioning.address.port}/")
        System.setProperty("appsplus.baseUrl", apps.baseUrl)
    }

    override fun after() {
        listOf("tvkey.erable.baseUrl", "appsplus.baseUrl").forEach { System.clearProperty(it) }
        versioning.stop(0)
        versioningFile.delete()
        apps.stop()
    }
}

/** The texts of the shown text views under [view], in layout order. */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The shown text view under this view whose text is [text]. */
fun View.shownText(text: String): View? = when {
    !isShown -> null
    this is TextView && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).shownText(text) }.firstOrNull()
    else -> null
}
