// Stand-in for the cast SDK's reference link: one WebSocket (OkHttp) carrying JSON envelopes.
package org.ocast.referencedriver;

import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONObject;
import org.ocast.core.DriverException;
import org.ocast.core.Link;
import org.ocast.core.LinkProfile;
import org.ocast.core.LogTag;
import org.ocast.core.Reply;
import org.ocast.core.SSLConfig;
import org.ocast.core.function.Consumer;
import org.ocast.referencedriver.payload.EventPayload;
import org.ocast.referencedriver.payload.Payload;

/**
 * Each text frame is one envelope, keys in this order:
 * <pre>
 * command (link to device): {"dst":"settings","src":"&lt;link uuid&gt;","type":"command","id":1,"message":M}
 * reply   (device to link): {"dst":"&lt;link uuid&gt;","src":"settings","type":"reply","id":1,"status":"ok","message":M}
 * event   (device to link): {"dst":"*","src":"settings","type":"event","id":0,"message":M}
 * M = {"service":"org.ocast.securesettings.network","data":{"name":"getAPList","params":{...}}}
 * </pre>
 * id counts from 1 per link; a reply is matched by id and its params carry "code". A status other than
 * "ok" fails the command. Only "type", "id", "status" and "message" are read from the device.
 */
public class ReferenceLink implements Link {

    private static final Logger LOGGER = Logger.getLogger(LogTag.LINK);

    private final LinkProfile profile;
    private final LinkListener listener;
    private final String uuid = UUID.randomUUID().toString();
    private final AtomicInteger sequence = new AtomicInteger();
    private final Map<Integer, Consumer<Payload>> pending = new ConcurrentHashMap<>();
    private volatile WebSocket socket;
    private volatile boolean connected;
    private volatile Runnable onClosed;

    public ReferenceLink(LinkProfile profile, LinkListener listener) {
        this.profile = profile;
        this.listener = listener;
    }

    @Override
    public void connect(Runnable onConnectSuccess, Consumer<Throwable> onConnectFailure) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .pingInterval(7, TimeUnit.SECONDS);
        SSLConfig sslConfig = profile.getSSLConfig();
        if (sslConfig != null) {
            builder.sslSocketFactory(sslConfig.getSocketFactory(), sslConfig.getTrustManager());
            builder.hostnameVerifier(sslConfig.getHostnameVerifier());
        }
        Request request = new Request.Builder().url(profile.getApp2AppUrl()).build();
        socket = builder.build().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                onConnectSuccess.run();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                receive(text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(new DriverException("link closed: " + code));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                if (connected || onClosed != null) {
                    closed(t);
                } else {
                    onConnectFailure.accept(t);
                }
            }
        });
    }

    @Override
    public void disconnect(Runnable onDisconnectSuccess) {
        onClosed = onDisconnectSuccess;
        if (!socket.close(1000, "normal closure")) {
            closed(null);
        }
    }

    @Override
    public String getUrl() {
        return profile.getApp2AppUrl();
    }

    @Override
    public boolean sendPayload(String domain, JSONObject message, Consumer<Reply> onSuccess, Consumer<Throwable> onFailure) {
        int id = sequence.incrementAndGet();
        pending.put(id, payload -> {
            if (payload == null || payload.getStatus() != Payload.Status.OK) {
                onFailure.accept(new DriverException(payload == null ? "link closed" : "reply status not ok"));
                return;
            }
            try {
                onSuccess.accept(reply(payload));
            } catch (Exception e) {
                onFailure.accept(e);
            }
        });
        String text = new Payload.Builder().setDst(domain).setSrc(uuid).setType(Payload.Type.COMMAND).setId(id)
                .setMessage(message).build().encode();
        LOGGER.log(Level.FINE, "send {0}", text);
        if (!socket.send(text)) {
            pending.remove(id).accept(null);
            return false;
        }
        return true;
    }

    private void receive(String text) {
        LOGGER.log(Level.FINEST, "received {0}", text);
        try {
            Payload payload = Payload.decode(text);
            if (payload.getType() == Payload.Type.REPLY) {
                Consumer<Payload> callback = pending.remove(payload.getId());
                if (callback != null) {
                    callback.accept(payload);
                }
            } else if (payload.getType() == Payload.Type.EVENT && payload.getMessage() != null) {
                listener.onEvent(this, new EventPayload(payload));
            }
        } catch (Exception e) {
            LOGGER.log(Level.FINE, "dropped message", e);
        }
    }

    /** Fails what still waits for a reply, then reports the close as asked or as a lost link. */
    private void closed(Throwable cause) {
        boolean wasConnected = connected;
        connected = false;
        for (Integer id : pending.keySet()) {
            Consumer<Payload> callback = pending.remove(id);
            if (callback != null) {
                callback.accept(null);
            }
        }
        Runnable closeHandler = onClosed;
        onClosed = null;
        if (closeHandler != null) {
            closeHandler.run();
        } else if (wasConnected) {
            listener.onFailure(cause);
        }
    }

    private static Reply reply(Payload payload) {
        return new Reply() {
            @Override
            public String getStatus() {
                return payload.getStatus().name().toLowerCase(Locale.ROOT);
            }

            @Override
            public JSONObject getReply() {
                return payload.getMessage();
            }
        };
    }
}
