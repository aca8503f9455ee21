// Stand-in for a TV key (V1 or V2): its DIAL description and apps, its settings WebSockets and V2's Bluetooth SPP set-up.
package com.orange.tvkey.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.TrustManagerFactory;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.SSLParametersWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Plays one key on the given address; the drivers fix the WebSocket ports, so two keys at once need two
 * loopback addresses (e.g. 127.0.0.1 and 127.0.0.2).
 * <ul>
 * <li>DIAL: GET http://address:dialPort/dd.xml (friendlyName = key name, manufacturer/modelName choose the
 * driver and the route description, header Application-URL http://address:dialPort/apps/);
 * POST apps/{id} starts an application, DELETE apps/{id}/run stops it.</li>
 * <li>ws://address:4434 and wss://address:4433 (client certificate required, server key {@link #SERVER_KEYSTORE}):
 * V1 flat commands on /wscommands, events on /wsevents; V2 reference envelopes on /ocast (events of the
 * secure services on the wss link, of org.ocast.settings.device on the ws links).</li>
 * <li>V2 Bluetooth set-up: SPP frames on the streams given to {@link #attachSpp}.</li>
 * </ul>
 * Every answer comes from the key's state, which the commands change.
 */
public class KeyStandIn {

    public enum Type { V1, V2 }

    public static final String SERVER_KEYSTORE = "stubs/com/orange/tvkey/standin/key-server.p12";
    private static final char[] SERVER_KEYSTORE_PASSWORD = "standin-key-server".toCharArray();
    private static final int WS_PORT = 4434;
    private static final int WSS_PORT = 4433;
    private static final String NET = "org.ocast.securesettings.network";
    private static final String DEV = "org.ocast.securesettings.device";
    private static final String BT = "org.ocast.securesettings.bluetooth";
    private static final String DIAG = "org.ocast.securesettings.diagnostic";
    private static final String PUBLIC = "org.ocast.settings.device";
    private static final int SUCCESS = 0;
    private static final int NOT_IMPLEMENTED = 1;
    private static final int UNKNOWN_ERROR = 2;
    private static final int WIFI_PINCODE_NOT_CORRECT = 3;
    private static final int OPEN = 0x40;

    /** An access point the key sees; security as in APInfo (0x40 = open). */
    public static class Ap {
        public final String ssid;
        public final String bssid;
        public final double frequency;
        public final int rssi;
        public final int security;
        public final String password;

        public Ap(String ssid, String bssid, double frequency, int rssi, int security, String password) {
            this.ssid = ssid;
            this.bssid = bssid;
            this.frequency = frequency;
            this.rssi = rssi;
            this.security = security;
            this.password = password;
        }
    }

    /** A Bluetooth device near the key; state "unpaired", "paired" or "connected". */
    public static class BtDevice {
        public final String name;
        public final String mac;
        public final String cod;
        public final List<String> profile;
        public int battery;
        public String state;

        public BtDevice(String name, String mac, String cod, List<String> profile, String state, int battery) {
            this.name = name;
            this.mac = mac;
            this.cod = cod;
            this.profile = profile;
            this.state = state;
            this.battery = battery;
        }
    }

    private final Type type;
    private final String address;
    private final int dialPort;
    private final String factoryName;
    private final int pinCode;
    private final List<Ap> aps;
    private final List<BtDevice> devices;
    private final String uuid = UUID.randomUUID().toString();
    private final String serialNumber = uuid.substring(24).toUpperCase(Locale.ROOT);
    private final String mac;
    private final Map<String, Ap> savedAps = new LinkedHashMap<>();
    private final Set<String> runningApps = new LinkedHashSet<>();
    private final List<Consumer<String>> sppLinks = new ArrayList<>();
    private final List<Runnable> afterReply = new ArrayList<>();
    private String name;
    private Ap connectedAp;
    private String wpsSsid;
    private boolean discovering;
    private boolean servicesFiltered;
    private boolean powerAlert;
    private String updateState = "upToDate";
    private String updateVersion;
    private int updateProgress = -1;
    private int volume = 50;
    private boolean mute;
    private String resolution = "AUTO";
    private String audioMode = "PCM";
    private String timeZone = "UTC";
    private String audioLanguage = "fra";
    private String subtitleLanguage = "off";
    private String customerId = "";
    private int standByTime = 240;
    private HttpServer http;
    private WebSocketServer ws;
    private WebSocketServer wss;

    /**
     * @param name    the key's name (its DIAL friendlyName, which the app matches with the key's Wi-Fi SSID)
     * @param pinCode the PIN of the key's own access point, asked by the V2 network commands
     */
    public KeyStandIn(Type type, String address, int dialPort, String name, int pinCode, List<Ap> aps, List<BtDevice> devices) {
        this.type = type;
        this.address = address;
        this.dialPort = dialPort;
        this.factoryName = name;
        this.name = name;
        this.pinCode = pinCode;
        this.aps = aps;
        this.devices = devices;
        this.mac = (type == Type.V1 ? "18:83:BF:" : "02:09:74:") + uuid.substring(30, 32) + ":" + uuid.substring(32, 34) + ":" + uuid.substring(34, 36);
        this.updateVersion = softwareVersion();
    }

    /** Serves the key; throws when an address or port is taken. */
    public KeyStandIn start() throws Exception {
        http = HttpServer.create(new InetSocketAddress(address, dialPort), 0);
        http.createContext("/", this::dial);
        http.start();
        ws = listen(WS_PORT, null);
        wss = listen(WSS_PORT, serverTls());
        return this;
    }

    public void stop() throws InterruptedException {
        http.stop(0);
        ws.stop(1000);
        wss.stop(1000);
    }

    /** For the system property ocast.discovery.urls. */
    public String getDescriptionUrl() {
        return base() + "/dd.xml";
    }

    private String base() {
        return "http://" + address + ":" + http.getAddress().getPort();
    }

    public synchronized String getName() {
        return name;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    /** The router's WPS button: the next pbWPS joins this access point. */
    public synchronized void pressWps(String ssid) {
        wpsSsid = ssid;
    }

    /** A firmware update step: changes the update status and sends its event. */
    public synchronized void setUpdateStatus(String state, String version, int progress) {
        updateState = state;
        updateVersion = version;
        updateProgress = progress;
        JSONObject status = new JSONObject().put("state", state).put("version", version).put("progress", progress);
        if (type == Type.V2) {
            event(PUBLIC, "updateStatus", status);
            return;
        }
        JSONObject event = new JSONObject().put("service", "update")
                .put("data", new JSONObject().put("class", "update").put("event", "status").put("params", status));
        JSONObject message = new JSONObject().put("dst", "*").put("src", "update").put("type", "event").put("id", 0)
                .put("message", event.toString());
        String text = new JSONObject().put("class", "comms").put("event", "sendMessageToApp")
                .put("params", new JSONObject().put("message", message.toString())).toString();
        for (WebSocket connection : ws.getConnections()) {
            if ("/wsevents".equals(connection.getResourceDescriptor())) {
                connection.send(text);
            }
        }
    }

    /** V2: the power supply runs short; getInfo tells it from now on and the powerAlert event is sent. */
    public synchronized void powerAlert() {
        powerAlert = true;
        event(DEV, "powerAlert", new JSONObject());
    }

    /**
     * V2 Bluetooth set-up: reads the app's frames "START_V2_SPP:len:payload:END_V2_SPP" line by line from
     * fromApp (on a thread of its own, until the stream ends) and writes replies and network events to toApp
     * in the same framing, ended by CR LF.
     */
    public void attachSpp(InputStream fromApp, OutputStream toApp) {
        Consumer<String> link = text -> {
            try {
                toApp.write(("START_V2_SPP:" + text.length() + ":" + text + ":END_V2_SPP\r\n").getBytes(StandardCharsets.UTF_8));
                toApp.flush();
            } catch (IOException e) {
                // the reader ends with the stream
            }
        };
        Thread reader = new Thread(() -> {
            synchronized (this) {
                sppLinks.add(link);
            }
            try (BufferedReader in = new BufferedReader(new InputStreamReader(fromApp, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    if (line.startsWith("START_V2_SPP:") && line.endsWith(":END_V2_SPP")) {
                        String frame = line.substring("START_V2_SPP:".length());
                        int colon = frame.indexOf(':');
                        try {
                            onV2(link, frame.substring(colon + 1, colon + 1 + Integer.parseInt(frame.substring(0, colon))));
                        } catch (Exception e) {
                            // not a command: dropped
                        }
                    }
                }
            } catch (IOException ignored) {
                // the app closed the socket
            } finally {
                synchronized (this) {
                    sppLinks.remove(link);
                }
            }
        }, "key-stand-in-spp");
        reader.setDaemon(true);
        reader.start();
    }

    // ----- DIAL

    private void dial(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = new byte[0];
        // Any other request gets 404 here, GET apps/{id} included, whereas a DIAL server answers
        // that GET with the application's state as XML.
        int status = 404;
        synchronized (this) {
            if (method.equals("GET") && path.equals("/dd.xml")) {
                exchange.getResponseHeaders().add("Application-URL", base() + "/apps/");
                exchange.getResponseHeaders().add("Content-Type", "text/xml; charset=utf-8");
                body = description().getBytes(StandardCharsets.UTF_8);
                status = 200;
            } else if (method.equals("POST") && path.matches("/apps/[^/]+")) {
                runningApps.add(path.substring(6));
                exchange.getResponseHeaders().add("Location", base() + path + "/run");
                status = 201;
            } else if (method.equals("DELETE") && path.matches("/apps/[^/]+/run")) {
                status = runningApps.remove(path.substring(6, path.length() - 4)) ? 200 : 404;
            }
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private String description() {
        boolean v1 = type == Type.V1;
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:tvdevice:1</deviceType>"
                + "<friendlyName>" + name.replace("&", "&amp;").replace("<", "&lt;") + "</friendlyName>"
                + "<manufacturer>" + manufacturer() + "</manufacturer><modelName>" + model() + "</modelName>"
                + "<UDN>uuid:" + uuid + "</UDN><serviceList><service><serviceType>"
                + (v1 ? "urn:vucast-cavium-org:service:vucast:1" : "urn:cast-ocast-org:service:cast:1")
                + "</serviceType></service></serviceList></device></root>";
    }

    private String manufacturer() {
        return type == Type.V1 ? "Cavium Inc." : "Innopia";
    }

    private String model() {
        return type == Type.V1 ? "CaviumOTT" : "cléTV";
    }

    private String softwareVersion() {
        return type == Type.V1 ? "3.1.7" : "2.4.0";
    }

    private String hardwareVersion() {
        return type == Type.V1 ? "CNW-1" : "IPA-2";
    }

    // ----- WebSocket servers

    private WebSocketServer listen(int port, SSLContext tls) throws Exception {
        CountDownLatch started = new CountDownLatch(1);
        AtomicReference<Exception> failure = new AtomicReference<>();
        WebSocketServer server = new WebSocketServer(new InetSocketAddress(address, port)) {
            @Override
            public void onOpen(WebSocket connection, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket connection, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket connection, String text) {
                if (type == Type.V1) {
                    onV1(connection::send, text);
                } else {
                    onV2(connection::send, text);
                }
            }

            @Override
            public void onError(WebSocket connection, Exception e) {
                if (connection == null) {
                    failure.set(e);
                    started.countDown();
                }
            }

            @Override
            public void onStart() {
                started.countDown();
            }
        };
        server.setReuseAddr(true);
        server.setDaemon(true);
        if (tls != null) {
            SSLParameters parameters = new SSLParameters();
            parameters.setNeedClientAuth(true);
            server.setWebSocketFactory(new SSLParametersWebSocketServerFactory(tls, parameters));
        }
        server.start();
        if (!started.await(10, TimeUnit.SECONDS) || failure.get() != null) {
            throw new IOException("cannot serve " + address + ":" + port, failure.get());
        }
        return server;
    }

    /** Its own key and chain; trusts client certificates issued by the root of that chain. */
    private static SSLContext serverTls() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(SERVER_KEYSTORE)) {
            keyStore.load(in, SERVER_KEYSTORE_PASSWORD);
        }
        Certificate[] chain = keyStore.getCertificateChain(keyStore.aliases().nextElement());
        KeyStore trustStore = KeyStore.getInstance("PKCS12");
        trustStore.load(null, null);
        trustStore.setCertificateEntry("root", chain[chain.length - 1]);
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, SERVER_KEYSTORE_PASSWORD);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trust.init(trustStore);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        return context;
    }

    /** Replies, then runs what the command does after its reply (events, reboot). */
    private void answer(Consumer<String> link, String reply) {
        link.accept(reply);
        List<Runnable> after = new ArrayList<>(afterReply);
        afterReply.clear();
        after.forEach(Runnable::run);
    }

    private void dropLinks() {
        for (WebSocketServer server : Arrays.asList(ws, wss)) {
            for (WebSocket connection : server.getConnections()) {
                connection.close(1001, "reboot");
            }
        }
    }

    private void reset() {
        name = factoryName;
        savedAps.clear();
        connectedAp = null;
        servicesFiltered = false;
        for (BtDevice device : devices) {
            device.state = "unpaired";
        }
        afterReply.add(this::dropLinks);
    }

    // ----- Wi-Fi

    private Ap ap(String ssid) {
        for (Ap ap : aps) {
            if (ap.ssid.equals(ssid)) {
                return ap;
            }
        }
        return null;
    }

    /** Joins and keeps an access point; answers as the wifiConnectionStatus event. */
    private String join(String ssid, String password) {
        Ap ap = ap(ssid);
        if (ap == null) {
            return "ko_ap";
        }
        if (ap.security != OPEN && !Objects.equals(ap.password, password)) {
            return "ko_ap_wrong_pw";
        }
        savedAps.put(ssid, ap);
        connectedAp = ap;
        return "ok";
    }

    private String wps() {
        Ap ap = wpsSsid == null ? null : ap(wpsSsid);
        wpsSsid = null;
        return ap == null ? "ko_wps" : join(ap.ssid, ap.password);
    }

    private boolean forget(String ssid) {
        if (connectedAp != null && connectedAp.ssid.equals(ssid)) {
            connectedAp = null;
        }
        return savedAps.remove(ssid) != null;
    }

    // ----- V1: {"class","sequence","command","params"} -> {"class","command","sequence","status","reply"}

    private synchronized void onV1(Consumer<String> link, String text) {
        JSONObject request = new JSONObject(text);
        String domain = request.optString("class");
        String command = request.optString("command");
        JSONObject params = request.optJSONObject("params") == null ? new JSONObject() : request.optJSONObject("params");
        JSONObject reply = new JSONObject().put("class", domain).put("command", command)
                .put("sequence", request.optInt("sequence")).put("status", "ok");
        reply.put("reply", v1(domain + "/" + command, params, reply));
        answer(link, reply.toString());
    }

    /** The reply's "reply" (object, array or null); sets its "status" when not "ok". */
    private Object v1(String command, JSONObject params, JSONObject reply) {
        switch (command) {
            case "settings/scanWifi":
                JSONArray list = new JSONArray();
                for (Ap ap : aps) {
                    list.put(new JSONObject().put("SSID", ap.ssid).put("signal", ap.rssi).put("flags", "0x" + Integer.toHexString(ap.security)));
                }
                return list;
            case "settings/getWifi":
                JSONArray saved = new JSONArray();
                for (Ap ap : savedAps.values()) {
                    saved.put(new JSONObject().put("essid", ap.ssid).put("bssid", ap.bssid));
                }
                return saved;
            case "settings/setWifi":
                return status(reply, join(params.optString("essid"), params.optString("password")).equals("ok"));
            case "settings/removeWifi":
                return status(reply, forget(params.optString("essid")));
            case "settings/wpsPbc":
                return status(reply, wps().equals("ok"));
            case "settings/getNetworkInfo":
                JSONObject network = new JSONObject().put("ip", address).put("mac", mac).put("mode", connectedAp == null ? "ap" : "station");
                if (connectedAp != null) {
                    network.put("essid", connectedAp.ssid).put("signal", connectedAp.rssi);
                }
                return network;
            case "settings/setAdapterName":
                name = params.getString("adapterName");
                return null;
            case "settings/getAdapterName":
                return new JSONObject().put("adapterName", name);
            case "settings/getVersion":
                return new JSONObject().put("hardwareVersion", hardwareVersion()).put("softwareVersion", softwareVersion());
            case "settings/getBoardInfo":
                return new JSONObject().put("serialNumber", serialNumber).put("vendorName", manufacturer())
                        .put("modelName", model()).put("countryId", "FR");
            case "settings/rebootDongle":
                afterReply.add(this::dropLinks);
                return null;
            case "settings/setVolume":
                volume = params.getInt("volume");
                return null;
            case "settings/getVolume":
                return new JSONObject().put("volume", volume).put("mute", mute);
            case "settings/mute":
                mute = !mute;
                return new JSONObject().put("mute", mute);
            case "settings/setDisplayResolution":
                resolution = params.getString("resolution");
                return null;
            case "settings/getDisplayResolution":
                return new JSONObject().put("resolution", resolution);
            case "settings/setStandByTime":
                standByTime = params.getInt("StandByTime");
                return null;
            case "settings/setLanguagePreferences":
                audioLanguage = params.optString("audio", audioLanguage);
                subtitleLanguage = params.optString("subtitle", subtitleLanguage);
                return null;
            case "settings/getLanguagePreferences":
                return new JSONObject().put("audio", audioLanguage).put("subtitle", subtitleLanguage);
            case "settings/setTimeZone":
                timeZone = params.getString("timeZone");
                return null;
            case "settings/getTimeZone":
                return new JSONObject().put("timeZone", timeZone);
            case "settings/setAudioMode":
                audioMode = params.getString("audioMode");
                return null;
            case "settings/setCustomerId":
                customerId = params.getString("customerId");
                return null;
            case "settings/getMonitorInfo":
                return new JSONObject().put("manufacturerName", "TV").put("modelName", "HDMI " + resolution)
                        .put("productCode", 1).put("serialNumber", 1).put("weekOfMfg", 1).put("yearOfMfg", 2018);
            case "update/status":
                return new JSONObject().put("state", updateState).put("version", updateVersion).put("progress", updateProgress);
            case "player/status":
                return new JSONObject().put("state", runningApps.isEmpty() ? "idle" : "playing")
                        .put("duration", 0).put("position", 0).put("bitrate", 0);
            default:
                reply.put("status", "unsupported");
                return null;
        }
    }

    private static Object status(JSONObject reply, boolean ok) {
        reply.put("status", ok ? "ok" : "error");
        return null;
    }

    // ----- V2: reference envelopes, message {"service","data":{"name","params"}}, params "code" = SettingReplyCode

    private synchronized void onV2(Consumer<String> link, String text) {
        JSONObject request = new JSONObject(text);
        JSONObject message = request.getJSONObject("message");
        JSONObject data = message.getJSONObject("data");
        String service = message.getString("service");
        String command = data.getString("name");
        JSONObject params = data.optJSONObject("params") == null ? new JSONObject() : data.optJSONObject("params");
        JSONObject result = new JSONObject().put("code", SUCCESS);
        v2(service.replace("org.ocast.", "") + "/" + command, params, result);
        answer(link, envelope(request.optString("src"), "reply", request.optInt("id"), message(service, command, result)));
    }

    private void v2(String command, JSONObject params, JSONObject result) {
        switch (command) {
            case "securesettings.network/scanAPs":
                if (pinChecked(params, result)) {
                    result.put("ap", apList());
                }
                break;
            case "securesettings.network/getAPList":
                result.put("ap", apList());
                break;
            case "securesettings.network/setAP":
                if (pinChecked(params, result)) {
                    String status = join(params.optString("ssid"), params.optString("password"));
                    afterReply.add(() -> event(NET, "wifiConnectionStatus", new JSONObject().put("status", status)));
                }
                break;
            case "securesettings.network/pbWPS":
                if (pinChecked(params, result)) {
                    String status = wps();
                    afterReply.add(() -> event(NET, "wifiConnectionStatus", new JSONObject().put("status", status)));
                }
                break;
            case "securesettings.network/remAP":
                result.put("code", forget(params.optString("ssid")) ? SUCCESS : UNKNOWN_ERROR);
                break;
            case "securesettings.network/getAPPinCode":
                result.put("pinCode", pinCode);
                break;
            case "securesettings.network/getWifiInfo":
                result.put("ip", address).put("mac", mac).put("mode", connectedAp == null ? "ap" : "station");
                if (connectedAp != null) {
                    result.put("ssid", connectedAp.ssid).put("bssid", connectedAp.bssid)
                            .put("frequency", connectedAp.frequency).put("rssi", connectedAp.rssi);
                }
                break;
            case "securesettings.network/getNetworkInfo":
                result.put("ip", address).put("mac", mac)
                        .put("rate", connectedAp == null ? 0 : connectedAp.frequency > 5000 ? 433 : 72);
                break;
            case "securesettings.device/setName":
                name = params.getString("name");
                afterReply.add(() -> event(DEV, "nameChanged", new JSONObject().put("name", name)));
                break;
            case "securesettings.device/getInfo":
                result.put("name", name).put("SWVersion", softwareVersion()).put("HWVersion", hardwareVersion()).put("powerAlert", powerAlert);
                break;
            case "securesettings.device/getDeviceInfo":
                result.put("vendor", manufacturer()).put("model", model()).put("serialNumber", serialNumber)
                        .put("MACAddress", mac).put("countryCode", "FR");
                break;
            case "securesettings.device/filterServices":
                servicesFiltered = params.optBoolean("enable", servicesFiltered);
                break;
            case "securesettings.device/reboot":
                afterReply.add(this::dropLinks);
                break;
            case "securesettings.device/reset":
                reset();
                break;
            case "securesettings.bluetooth/startDiscovery":
                discovering = true;
                for (BtDevice device : devices(params)) {
                    if (device.state.equals("unpaired")) {
                        afterReply.add(() -> event(BT, "deviceInfo", btDevice(device)));
                    }
                }
                break;
            case "securesettings.bluetooth/stopDiscovery":
                discovering = false;
                break;
            case "securesettings.bluetooth/getDevices":
                JSONArray list = new JSONArray();
                for (BtDevice device : devices(params)) {
                    list.put(btDevice(device).put("battery", device.battery));
                }
                result.put("devices", list);
                break;
            case "securesettings.bluetooth/sendCommand":
                sendCommand(params.optString("cmd"), params.optString("mac"), result);
                break;
            case "securesettings.bluetooth/sendPinCode":
                result.put("code", discovering ? SUCCESS : UNKNOWN_ERROR);
                break;
            case "securesettings.diagnostic/checkStick":
                result.put("reason", 0);
                break;
            case "securesettings.diagnostic/checkHDMI":
                result.put("currentResolution", resolution).put("currentHdcpStatus", true).put("currentHdcpVersion", "2.2")
                        .put("currentHPDStatus", true).put("edid", "").put("eEdid", "");
                break;
            case "securesettings.diagnostic/getDebugData":
                result.put("data", "name=" + name + " wifi=" + (connectedAp == null ? "-" : connectedAp.ssid) + " saved=" + savedAps.keySet()
                        + " update=" + updateState + " bluetooth=" + (discovering ? "discovering" : "idle") + " filtered=" + servicesFiltered);
                break;
            case "settings.device/getUpdateStatus":
                result.put("state", updateState).put("version", updateVersion).put("progress", updateProgress);
                break;
            default:
                result.put("code", NOT_IMPLEMENTED);
        }
    }

    private boolean pinChecked(JSONObject params, JSONObject result) {
        boolean ok = params.optInt("pinCode", -1) == pinCode;
        if (!ok) {
            result.put("code", WIFI_PINCODE_NOT_CORRECT);
        }
        return ok;
    }

    private JSONArray apList() {
        JSONArray list = new JSONArray();
        for (Ap ap : aps) {
            list.put(new JSONObject().put("ssid", ap.ssid).put("bssid", ap.bssid).put("frequency", ap.frequency)
                    .put("rssi", ap.rssi).put("security", ap.security));
        }
        return list;
    }

    /** The devices with one of the asked profiles (all when none is asked). */
    private List<BtDevice> devices(JSONObject params) {
        JSONArray asked = params.optJSONArray("profile");
        List<BtDevice> found = new ArrayList<>();
        for (BtDevice device : devices) {
            boolean match = asked == null || asked.length() == 0;
            for (int i = 0; !match && i < asked.length(); i++) {
                match = device.profile.contains(asked.optString(i));
            }
            if (match) {
                found.add(device);
            }
        }
        return found;
    }

    private static JSONObject btDevice(BtDevice device) {
        return new JSONObject().put("name", device.name).put("mac", device.mac).put("cod", device.cod)
                .put("profile", new JSONArray(device.profile)).put("state", device.state);
    }

    /** pair: unpaired -> paired, connect: paired -> connected, disconnect: connected -> paired, unpair: any -> unpaired. */
    private void sendCommand(String cmd, String mac, JSONObject result) {
        BtDevice device = null;
        for (BtDevice candidate : devices) {
            if (candidate.mac.equalsIgnoreCase(mac)) {
                device = candidate;
            }
        }
        String next = null;
        if (device != null) {
            switch (cmd) {
                case "pair":
                    next = device.state.equals("unpaired") ? "paired" : null;
                    break;
                case "connect":
                    next = device.state.equals("unpaired") ? null : "connected";
                    break;
                case "disconnect":
                    next = device.state.equals("connected") ? "paired" : null;
                    break;
                case "unpair":
                    next = "unpaired";
                    break;
            }
        }
        if (next == null) {
            result.put("code", UNKNOWN_ERROR);
            if (device != null) {
                result.put("state", device.state);
            }
            return;
        }
        device.state = next;
        result.put("state", next);
        JSONObject event = btDevice(device);
        afterReply.add(() -> event(BT, "deviceInfo", event));
    }

    private static JSONObject message(String service, String name, JSONObject params) {
        return new JSONObject().put("service", service).put("data", new JSONObject().put("name", name).put("params", params));
    }

    private static String envelope(String dst, String type, int id, JSONObject message) {
        JSONObject envelope = new JSONObject().put("dst", dst).put("src", "settings").put("type", type).put("id", id);
        if (type.equals("reply")) {
            envelope.put("status", "ok");
        }
        return envelope.put("message", message).toString();
    }

    /** org.ocast.settings.device events go to the ws links, the secure services' to the wss links and SPP. */
    private void event(String service, String eventName, JSONObject params) {
        String text = envelope("*", "event", 0, message(service, eventName, params));
        if (service.equals(PUBLIC)) {
            ws.broadcast(text);
            return;
        }
        wss.broadcast(text);
        for (Consumer<String> link : new ArrayList<>(sppLinks)) {
            link.accept(text);
        }
    }
}
