// Stands in for the versioning web service (GET cletv/versioning/v1/applications/cletv): compares the request's app version with versioning.json.
package versioning

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

object VersioningServer {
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
        val query = exchange.requestURI.rawQuery.orEmpty().split("&")
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("=", ""), "UTF-8") }
        val (status, body) = when {
            exchange.requestMethod != "GET" || exchange.requestURI.path != PATH -> 404 to ""
            !query.keys.containsAll(QUERY) -> 400 to ""
            else -> runCatching { 200 to decide(query.getValue("app-version"), JsonParser.parseString(data.readText()).asJsonObject) }
                    .getOrElse { 500 to "" }
        }
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json;charset=UTF-8")
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    /** The answer for an app at [version]: end of life, then a mandatory or an optional update, then the message. */
    private fun decide(version: String, data: JsonObject): String {
        val latest = data["latest"].asString
        val message = data["message"]?.takeUnless { it.isJsonNull }?.asString
        val (type, content) = when {
            data["end_of_life"].asBoolean -> 3 to "This app is no longer in service."
            older(version, data["oldest_supported"].asString) -> 1 to "This version is no longer supported. Please update the app."
            older(version, latest) -> 2 to "A new version of the app is available."
            else -> (if (message != null) 4 else 0) to message
        }
        return JsonObject().apply {
            addProperty("type", type)
            content?.let { addProperty("content", it) }
            if (type in 1..2) {
                addProperty("store", data["store"].asString)
                addProperty("lastversion", latest)
            }
            if (type == 3) addProperty("backup", data["backup"].asString)
        }.toString()
    }

    /** Dotted versions compared number by number (a missing number counts as 0). */
    private fun older(version: String, than: String): Boolean {
        val a = version.split(".").map { it.toInt() }
        val b = than.split(".").map { it.toInt() }
        return (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 }.compareTo(b.getOrElse(it) { 0 }) }.firstOrNull { it != 0 } == -1
    }
}
