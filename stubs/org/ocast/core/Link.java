// Stand-in for the cast SDK's connection to one device endpoint.
package org.ocast.core;

import org.json.JSONObject;
import org.ocast.core.function.Consumer;

public interface Link {

    void connect(Runnable onConnectSuccess, Consumer<Throwable> onConnectFailure);

    void disconnect(Runnable onDisconnectSuccess);

    String getUrl();

    /** Sends message to domain; onSuccess gets the matching reply. */
    boolean sendPayload(String domain, JSONObject message, Consumer<Reply> onSuccess, Consumer<Throwable> onFailure);

    interface LinkListener {
        void onFailure(Throwable throwable);

        void onEvent(Link link, DriverEvent event);
    }
}
