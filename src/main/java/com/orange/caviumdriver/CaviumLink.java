/*
 * Connects to a Cavium device over two WebSockets built on one OkHttp client with a 5-second
 * connect timeout and 7-second pings. One is an event socket whose URL is made from the profile
 * hostname, and the other is a command socket at the profile's app-to-app URL. Connection success
 * is reported once both sockets have opened. Commands go out on the command socket, each with a
 * rising sequence number and a callback pair stored under that number. Replies arriving on either
 * socket pass through the same message handler, which finds the pair by sequence and removes it.
 * connect must run before sendPayload or disconnect, because they use the sockets and listeners it
 * creates.
 */
package com.orange.caviumdriver;

import com.orange.caviumdriver.payload.CaviumPayload;
import com.orange.caviumdriver.payload.CaviumReplyPayload;
import com.orange.caviumdriver.payload.CommandPayload;
import com.orange.caviumdriver.payload.EventPayload;
import com.orange.caviumdriver.payload.GlobalEventPayload;
import com.orange.caviumdriver.payload.ReplyPayload;

import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Link;
import org.ocast.core.LinkProfile;
import org.ocast.core.LogTag;
import org.ocast.core.Reply;
import org.ocast.core.SSLConfig;
import org.ocast.core.function.Consumer;

/**
 * OCASTLink implementation for Cavium
 */
public class CaviumLink implements Link {

    private static final String TAG = LogTag.LINK;

    private static final String WS_SCHEME = "ws";

    private static final int WS_PORT = 4434;

    private static final String CAVIUM_EVENT_BASE_URL = "wsevents";

    private static final String URL_FORMAT = "%s://%s:%d/%s";

    /**
     * Seconds between pings, passed to the OkHttp builder in connect.
     */
    private static final int PING_INTERVAL = 7;

    private final String websocketUrl;

    private final String hostname;

    private final SSLConfig sslConfig;

    private Link.LinkListener linkListener;

    /**
     * Incremented before each send, so the first request carries sequence 1.
     */
    private AtomicInteger sequenceNumber = new AtomicInteger(0);

    private WebSocket eventSocket;

    private WebSocket commandSocket;

    /**
     * Pending requests keyed by sequence number: added before sending, removed when a reply
     * arrives or the send is refused. Sends and the socket reader threads change it at once.
     */
    private final ConcurrentHashMap<Integer, CallbackRecord> callbacks = new ConcurrentHashMap<>();

    private CommandSocketListener commandSocketListener;

    private EventSocketListener eventSocketListener;

    /**
     * Both flags are cleared by connect and set by the two listeners' onOpen under the link's
     * lock.
     */
    private boolean mEventConnected;

    private boolean mCommandConnected;

    /**
     * Written by connect, disconnect, the open handlers and the close handler, and read by the
     * close handler to decide whether to report disconnection.
     */
    private State state;

    private enum State {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    /**
     * Holds the success and failure callbacks of one pending request.
     */
    private class CallbackRecord {
        private final Consumer<Reply> success;
        private final Consumer<Throwable> failure;

        CallbackRecord(Consumer<Reply> success, Consumer<Throwable> failure) {
            this.success = success;
            this.failure = failure;
        }
    }

    /**
     * Common behaviour of both sockets: failures are routed by the connected flag, closures run an
     * optional handler, and incoming text is decoded and dispatched to the listener or a pending
     * callback.
     */
    private class BaseLinkSocketListener extends WebSocketListener {
        Runnable onConnectSuccess;
        Consumer<Throwable> onConnectFailure;
        Consumer<Throwable> onFailure;
        Consumer<Void> onClosed;

        /**
         * Set true in each subclass's onOpen and false in onClosed.
         */
        AtomicBoolean connected = new AtomicBoolean(false);


        private BaseLinkSocketListener(Runnable onConnectSuccess, Consumer<Throwable> onConnectFailure,
                                       Consumer<Throwable> onFailure) {
            this.onConnectSuccess = onConnectSuccess;
            this.onConnectFailure = onConnectFailure;
            this.onFailure = onFailure;
        }

        /**
         * Set only by disconnect; before that, a closure just clears the connected flag.
         */
        public void attachCloseHandler(Consumer<Void> onClosed) {
            this.onClosed = onClosed;
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            Logger.getLogger(TAG).log(Level.SEVERE, "failure: ", t);
            // A failure before the socket opened counts as a connect failure, and one after it as
            // a link failure.
            if (connected.get()) {
                onFailure.accept(t);
            } else {
                onConnectFailure.accept(t);
            }
        }

        @Override
        public void onClosed(WebSocket ws, int code, String reason) {
            connected.getAndSet(false);
            if (onClosed != null) {
                onClosed.accept(null);
            }
        }

        public boolean isConnected() {
            return connected.get();
        }

        @Override
        public void onMessage(WebSocket ws, String message) {
            Logger.getLogger(TAG).log(Level.FINEST, "received message: {0}", message);
            try {
                // OCast events are checked first: EVENT messages go to the link listener, and
                // REPLY messages are matched to a pending request by their sequence.
                if (EventPayload.isOCASTEvent(message)) {
                    GlobalEventPayload globalEventPayload = GlobalEventPayload.decode(message);
                    switch (globalEventPayload.getEventType()) {
                        case EVENT:
                            Logger.getLogger(TAG).log(Level.FINE, "EVENT received");
                            JSONObject eventMessage = globalEventPayload.getEventMessageObject();
                            if (eventMessage != null && EventPayload.isValid(eventMessage)) {
                                linkListener.onEvent(CaviumLink.this, new EventPayload(eventMessage));
                            }
                            break;
                        case REPLY:
                            Logger.getLogger(TAG).log(Level.FINE, "REPLY received");
                            JSONObject replyMessage = globalEventPayload.getReplyMessageObject();
                            if (replyMessage != null) {
                                ReplyPayload replyPayload = new ReplyPayload(replyMessage);
                                // Invalid replies are dropped, so their callback stays registered.
                                if (ReplyPayload.isValid(replyPayload.getReply())) {
                                    manageReplyAndCallback(replyPayload, replyPayload.getSequence());
                                }
                            }
                            break;
                        case OTHER:
                            Logger.getLogger(TAG).log(Level.FINE, "Unknown event received");
                        default:
                            break;
                    }
                }
                else if (CaviumReplyPayload.isCaviumEvent(message)) {
                    Logger.getLogger(TAG).log(Level.FINE, "received Cavium settings/player/update message : {0}", message);
                    CaviumReplyPayload caviumReplyPayload = new CaviumReplyPayload(message);
                    manageReplyAndCallback(caviumReplyPayload, caviumReplyPayload.getSequence());
                }
                else {
                    Logger.getLogger(TAG).log(Level.FINE, "received event message for V1 only: {0}", message);
                }
            } catch (JSONException e) {
                Logger.getLogger(TAG).log(Level.FINE, "error parsing event", e);
            }
        }
    }

    /**
     * Both listeners test the other socket's flag under the link's lock, so onConnectSuccess runs
     * once, from whichever socket opens second.
     */
    private final class EventSocketListener extends BaseLinkSocketListener {

        public EventSocketListener(Runnable onConnectSuccess, Consumer<Throwable> onConnectFailure, Consumer<Throwable> onFailure) {
            super(onConnectSuccess, onConnectFailure, onFailure);
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            Logger.getLogger(TAG).log(Level.FINE, "onOpen");
            // The per-socket flag is set before taking the lock, so a failure after this point is
            // routed to the link failure handler.
            connected.set(true);
            synchronized (CaviumLink.this) {
                mEventConnected = true;
                if (mCommandConnected) {
                    state = State.CONNECTED;
                    onConnectSuccess.run();
                }
            }
        }
    }

    private final class CommandSocketListener extends BaseLinkSocketListener {

        public CommandSocketListener(Runnable onConnectSuccess, Consumer<Throwable> onConnectFailure, Consumer<Throwable> onFailure) {
            super(onConnectSuccess, onConnectFailure, onFailure);
        }

        @Override
        public void onOpen(WebSocket ws, Response response) {
            Logger.getLogger(TAG).log(Level.FINE, "onOpen");
            connected.set(true);
            synchronized (CaviumLink.this) {
                // Success runs only if the event socket is already open and the command socket had
                // not been marked open before; the flag is set afterwards.
                if (mEventConnected) {
                    state = State.CONNECTED;
                    if (!mCommandConnected) {
                        onConnectSuccess.run();
                    }
                }
                mCommandConnected = true;
            }
        }

        @Override
        public void onFailure(WebSocket ws, Throwable t, Response response) {
            super.onFailure(ws, t, response);
            // Every pending request is failed with the same error, but the records are left in the
            // map.
            for (CallbackRecord callbackRecord : callbacks.values()) {
                callbackRecord.failure.accept(t);
            }
        }
    }

    /**
     * Only stores settings; no socket is opened until connect.
     */
    public CaviumLink(LinkProfile linkProfile, LinkListener linkListener) {
        this.websocketUrl = linkProfile.getApp2AppUrl();
        this.hostname = linkProfile.getHostname();
        this.sslConfig = linkProfile.getSSLConfig();
        this.linkListener = linkListener;
    }

    @Override
    public void connect(final Runnable onConnectSuccess, final Consumer<Throwable> onConnectFailure) {

        // Resetting both flags makes each connect wait for both sockets to open again.
        state = State.CONNECTING;
        mEventConnected = false;
        mCommandConnected = false;
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS);
        if (sslConfig != null) {
            builder.sslSocketFactory(sslConfig.getSocketFactory(), sslConfig.getTrustManager());
            builder.hostnameVerifier(sslConfig.getHostnameVerifier());
        }

        builder.pingInterval(PING_INTERVAL, TimeUnit.SECONDS);
        OkHttpClient client = builder.build();

        String eventSocketURL = String.format(Locale.US, URL_FORMAT, WS_SCHEME,  hostname, WS_PORT, CAVIUM_EVENT_BASE_URL);
        Request eventSocketRequest = new Request.Builder().url(eventSocketURL).build();
        // After opening, failures go to the link listener, not to the connect callback.
        eventSocketListener = new EventSocketListener(onConnectSuccess, onConnectFailure, linkListener::onFailure);
        eventSocket = client.newWebSocket(eventSocketRequest, eventSocketListener);

        Request commandSocketRequest = new Request.Builder().url(websocketUrl).build();
        commandSocketListener = new CommandSocketListener(onConnectSuccess, onConnectFailure, linkListener::onFailure);
        commandSocket = client.newWebSocket(commandSocketRequest, commandSocketListener);
    }

    @Override
    public void disconnect(final Runnable onDisconnectSuccess) {
        state = State.DISCONNECTING;

        // Both sockets get a handler, but success depends only on the event listener's flag. If
        // the command socket closes first, its handler does nothing while the event socket is
        // still up. When the event socket closes, its onClosed clears the flag before calling the
        // handler, which then reports success.
        commandSocketListener.attachCloseHandler(closeHandler(onDisconnectSuccess));
        eventSocketListener.attachCloseHandler(closeHandler(onDisconnectSuccess));
        // 1000 is the WebSocket normal-closure status code.
        commandSocket.close(1000, "normal closure");
        eventSocket.close(1000, "normal closure");
    }

    private <T> Consumer<T> closeHandler(final Runnable onDisconnectSuccess) {
        return (T t) -> {
            // The handler switches state to DISCONNECTED on success, so a later closure does not
            // report success again.
            if (state == State.DISCONNECTING && onDisconnectSuccess != null) {
                if (!eventSocketListener.isConnected()) {
                    state = State.DISCONNECTED;
                    onDisconnectSuccess.run();
                }
            }
        };
    }

    @Override
    public String getUrl() {
        return websocketUrl;
    }

    /**
     * Sends a payload to the peer, but does not wait for reply.
     *
     * @param action the action to be performed by the peer
     * @param params the data associated with the action
     * @return true if the payload was sent correctly, false otherwise
     */
    @Override
    public boolean sendPayload(String action, JSONObject params, Consumer<Reply> onSuccess, Consumer<Throwable> onFailure) {
        CommandPayload commandPayload;
        int sequence = sequenceNumber.incrementAndGet();
        // These three actions are wrapped as CaviumPayload, and all others as CommandPayload; both
        // carry the sequence.
        if(action.equals("settings") || action.equals("update") || action.equals("player")) {
            commandPayload = new CaviumPayload(action, sequence, params);
        } else {
            commandPayload = new CommandPayload(action, sequence, params);
        }
        try {

            // Registered before sending, under the payload's sequence, so a quick reply finds its
            // callback.
            callbacks.put(sequence, new CallbackRecord(onSuccess, onFailure));
            boolean success = commandSocket.send(commandPayload.getData().toString());
            Logger.getLogger(TAG).log(Level.FINE, "SendPayload {0}", commandPayload.getData().toString());
            // OkHttp returns false when the socket cannot queue the message, and then the callback
            // is withdrawn so it never fires.
            if (!success) {
                Logger.getLogger(TAG).log(Level.FINE, "Fail to sendPayload ");
                callbacks.remove(sequence);
            }
            return success;
        } catch (JSONException e) {
            // Building the payload failed, so the registered failure callback is called at once.
            callbacks.get(sequence).failure.accept(e);
            return false;
        }
    }

    /**
     * Calls the success callback for the sequence and removes the record in the finally block,
     * whatever happens. If success throws, the failure callback gets that exception. An unknown
     * sequence finds no record, and the exception this causes is only logged.
     */
    private void manageReplyAndCallback(Reply reply, int sequenceNumber) {
        CallbackRecord callbackRecord = null;
        try {
            callbackRecord = callbacks.get(sequenceNumber);
            callbackRecord.success.accept(reply);
        }
        catch (Exception e) {
            Logger.getLogger(TAG).log(Level.FINE, "error parsing event", e);
            if (callbackRecord != null) {
                callbackRecord.failure.accept(e);
            }
        }
        finally {
            Logger.getLogger(TAG).log(Level.FINE, "callbacks remove sequenceNumber=" + sequenceNumber +" because message received");

            // A sequence of -1 leaves the map untouched.
            if (sequenceNumber != -1) {
                callbacks.remove(sequenceNumber);
            }
        }
    }
}
