/*
 * Handles network secure settings notifications, acting only on wifiConnectionStatus: its status
 * string is read from the event parameters and passed to the listener. Any other event name is
 * ignored, and a message that fails to parse is logged and produces no callback.
 */
package com.orange.innopiadriver.controller;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.setting.NetworkSecureSettingController;
import org.ocast.referencedriver.setting.SettingEvent;

public class NetworkSecureSettingControllerImpl extends NetworkSecureSettingController {

    private static final String SERVICE_NAME = "org.ocast.securesettings.network";
    private static final String KEY_STATUS = "status";

    public NetworkSecureSettingControllerImpl(NetworkSecureSettingControllerListener listener) {
        super(SERVICE_NAME, listener);
    }

    @Override
    public void onMessage(JSONObject message) {
        Logger.getLogger(SERVICE_NAME).log(Level.FINEST, "onMessage: {0}", message);

        try {
            SettingEvent settingEvent = SettingEvent.decode(message);

            String status;

            switch (settingEvent.getName()) {
                case "wifiConnectionStatus":
                    // status must be present as a string; otherwise getString throws and the
                    // message is only logged.
                    status = settingEvent.getParams().getString(KEY_STATUS);
                    listener.onWifiConnectionStatus(status);
                    break;
            }
        } catch (JSONException jsonException) {
            Logger.getLogger(SERVICE_NAME).log(Level.WARNING, "could not parse message", jsonException);
        }
    }
}
