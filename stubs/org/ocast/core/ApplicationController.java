// Stand-in for the cast SDK's handle on one DIAL application of a device and its event streams.
package org.ocast.core;

import static org.ocast.core.CallbackThreadHandler.callback;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;
import org.ocast.core.function.Consumer;

/**
 * start/stop are plain DIAL requests: POST {application URL}/{id} and DELETE {application URL}/{id}/run,
 * any 2xx answer is success. Events {"service": S, "data": D} go to the managed stream of service S as D.
 */
public class ApplicationController {

    private final String applicationUrl;
    private final Map<String, DataStream> streams = new ConcurrentHashMap<>();

    ApplicationController(Device device, String applicationId) {
        String base = device.getDialURI().toString();
        applicationUrl = (base.endsWith("/") ? base : base + "/") + applicationId;
    }

    public void manageStream(DataStream stream) {
        streams.put(stream.getServiceName(), stream);
    }

    public void unmanageStream(DataStream stream) {
        streams.remove(stream.getServiceName(), stream);
    }

    public void start(Runnable onSuccess, Consumer<Throwable> onError) {
        dial("POST", applicationUrl, onSuccess, onError);
    }

    public void stop(Runnable onSuccess, Consumer<Throwable> onError) {
        dial("DELETE", applicationUrl + "/run", onSuccess, onError);
    }

    void onData(JSONObject event) {
        DataStream stream = streams.get(event.optString("service"));
        JSONObject data = event.optJSONObject("data");
        if (stream != null && data != null) {
            CallbackThreadHandler.<JSONObject>callback(stream::onMessage).accept(data);
        }
    }

    private static void dial(String method, String url, Runnable onSuccess, Consumer<Throwable> onError) {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod(method);
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                int status = connection.getResponseCode();
                connection.disconnect();
                if (status / 100 != 2) {
                    throw new DriverException(method + " " + url + ": HTTP " + status);
                }
                callback((Void v) -> onSuccess.run()).accept(null);
            } catch (Exception e) {
                callback(onError).accept(e);
            }
        }).start();
    }
}
