/*
 * Turns update-domain messages into update-status reports for the device setting listener. Each
 * message is re-decoded as a GlobalEventPayload, and when its domain is "update" the state,
 * version and progress fields are read from its data and reported with the success code.
 */
package com.orange.caviumdriver.controller;

import com.orange.caviumdriver.payload.GlobalEventPayload;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.setting.DeviceSettingController;
import org.ocast.core.setting.SettingReplyCode;
import org.ocast.core.setting.UpdateStatus;

public class DeviceSettingControllerImpl extends DeviceSettingController {
    /**
     * Used as the controller's service name, the domain matched in onMessage and the logger name.
     */
    private static final String SERVICE_NAME = "update";

    private static final String KEY_STATE = "state";

    private static final String KEY_VERSION = "version";

    private static final String KEY_PROGRESS = "progress";

    public DeviceSettingControllerImpl(DeviceSettingControllerListener listener) {
        super(SERVICE_NAME, listener);
    }

    @Override
    public void onMessage(JSONObject message) {
        Logger.getLogger(SERVICE_NAME).log(Level.FINEST, "onMessage: {0}", message);
        GlobalEventPayload eventPayload = null;
        try {
            eventPayload = GlobalEventPayload.decode(message.toString());
            // Messages from any other domain are ignored.
            switch (eventPayload.getDomain()) {
                case SERVICE_NAME:
                    JSONObject data = eventPayload.getData();
                    // A missing or mistyped key throws JSONException, which is logged as a
                    // warning, and the listener is not called; data such as state "downloading"
                    // with progress 40 yields an UpdateStatus with those values.
                    String state = data.getString(KEY_STATE);
                    String version = data.getString(KEY_VERSION);
                    int progress = data.getInt(KEY_PROGRESS);
                    listener.onUpdateStatus(new UpdateStatus(SettingReplyCode.SUCCESS.getCode(), state, version, progress));
            }
        } catch (JSONException e) {
            Logger.getLogger(SERVICE_NAME).log(Level.WARNING, "could not parse message", e);
        }
    }
}
