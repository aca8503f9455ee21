package org.ocast.mediaroute

import android.os.Looper
import android.support.v7.media.MediaRouteSelector
import android.support.v7.media.MediaRouter
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DialDiscoveryTest {

    @Test
    fun keyDescribedOverDialIsAddedAsRoute() {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${server.address.port}"
        server.createContext("/dd.xml") { exchange ->
            val body = ("<root><device><friendlyName>cleTV-1234</friendlyName><manufacturer>Innopia</manufacturer>" +
                    "<modelName>cléTV</modelName><UDN>uuid:key-1</UDN><serviceList><service>" +
                    "<serviceType>urn:cast-ocast-org:service:cast:1</serviceType></service></serviceList></device></root>").toByteArray()
            exchange.responseHeaders.add("Application-URL", "$base/apps/")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("ocast.discovery.urls", "$base/dd.xml")
        val added = mutableListOf<MediaRouter.RouteInfo>()
        try {
            val context = RuntimeEnvironment.getApplication()
            OCastRouteHelper.addMediaRouteProvider(context, setOf("urn:cast-ocast-org:service:cast:1"))
            val selector = MediaRouteSelector.Builder().addControlCategory("org.ocast.CATEGORY_OCAST").build()
            MediaRouter.getInstance(context).addCallback(selector, object : MediaRouter.Callback() {
                override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
                    added += route
                }
            }, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN)
            val deadline = System.currentTimeMillis() + 5000
            while (added.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idle()
            }
        } finally {
            server.stop(0)
            System.clearProperty("ocast.discovery.urls")
        }
        val route = added.single()
        assertEquals("key-1", route.id)
        assertEquals("cleTV-1234", route.name)
        assertEquals("cléTV", route.description)
        val device = route.extras.getParcelable<MediaRouteDevice>("org.ocast.mediaroutedevice.extra.DEVICE")!!
        assertEquals("Innopia", device.manufacturer)
        assertEquals("$base/apps/", device.dialURI.toString())
    }
}
