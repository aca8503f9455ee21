// Stands in for the versioning web service (GET cletv/versioning/v1/applications/cletv), answering from versioning.json.
package versioning

import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress

object VersioningServer {
    /** Picks the entry of versioning.json that is served; the file's "situation" otherwise. */
    const val SITUATION = "tvkey.erable.situation"
    private const val PATH = "/cletv/versioning/v1/applications/cletv"
    private val QUERY = listOf("app-version", "os-name", "os-version", "device", "manufacturer")

    /** Serves on 127.0.0.1 (port 0: any free one); the app is pointed at it with -Dtvkey.erable.baseUrl=http://127.0.0.1:<port>/ */
    @JvmStatic
    fun start(port: Int, data: File = File("stubs/versioning/versioning.json")): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext(PATH) { exchange -> exchange.use { answer(it, data) } }
            start()
        }

    private fun answer(exchange: HttpExchange, data: File) {
        val query = exchange.requestURI.rawQuery.orEmpty().split("&").map { it.substringBefore("=") }
        val root = JsonParser.parseString(data.readText()).asJsonObject
        val situation = System.getProperty(SITUATION) ?: root["situation"].asString
        val entry = root["situations"].asJsonObject[situation]?.asJsonObject
        val (status, body) = when {
            exchange.requestMethod != "GET" || exchange.requestURI.path != PATH -> 404 to ""
            !query.containsAll(QUERY) -> 400 to ""
            entry == null -> 500 to ""
            entry.has("status") -> entry["status"].asInt to ""
            else -> 200 to entry.toString()
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println("versioning stand-in on http://127.0.0.1:${start(args.firstOrNull()?.toInt() ?: 8089).address.port}/")
    }
}
