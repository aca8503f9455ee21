// Stand-in for the apps list web service: GET api.php/get, POST api.php/stats and the icons, from data/.
package com.orange.essentials.appsplus.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves data/items.json (relative iconUrls resolved against this server) and data/icons/, and keeps
 * the posted stats. The app reaches it through -Dappsplus.baseUrl=getBaseUrl().
 * Run: java -cp target/classes:... com.orange.essentials.appsplus.stub.AppsPlusStandInServer [port] [data dir]
 */
public class AppsPlusStandInServer {
    public static final File DEFAULT_DATA = new File("stubs/com/orange/essentials/appsplus/stub/data");

    public final List<JSONObject> stats = Collections.synchronizedList(new ArrayList<JSONObject>());
    private final HttpServer server;
    private final File dataDir;

    public AppsPlusStandInServer(int port, File dataDir) throws IOException {
        this.dataDir = dataDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.equals("/api.php/get")) {
                send(exchange, 200, "application/json; charset=utf-8", items());
            } else if (path.equals("/api.php/stats") && exchange.getRequestMethod().equals("POST")) {
                JSONArray body = new JSONArray(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                for (int i = 0; i < body.length(); i++) stats.add(body.getJSONObject(i));
                send(exchange, 200, "application/json; charset=utf-8", "{}".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/icons/") && new File(dataDir, path).isFile()) {
                send(exchange, 200, "image/png", Files.readAllBytes(new File(dataDir, path).toPath()));
            } else {
                send(exchange, 404, "application/json; charset=utf-8", error("404", "not found: " + path));
            }
        } catch (Exception e) {
            send(exchange, 500, "application/json; charset=utf-8", error("500", e.toString()));
        }
    }

    private byte[] items() throws Exception {
        JSONObject root = new JSONObject(new String(Files.readAllBytes(new File(dataDir, "items.json").toPath()), StandardCharsets.UTF_8));
        JSONArray items = root.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONArray children = items.getJSONObject(i).optJSONArray("children");
            for (int j = 0; children != null && j < children.length(); j++) {
                JSONObject child = children.getJSONObject(j);
                String iconUrl = child.optString("iconUrl", "");
                if (!iconUrl.isEmpty() && !iconUrl.startsWith("http")) child.put("iconUrl", getBaseUrl() + iconUrl);
            }
        }
        return root.toString().getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] error(String code, String message) {
        return new JSONObject().put("code", code).put("message", message).toString().getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
