/*
 * Turns device secure settings notifications into listener calls. A nameChanged event delivers the
 * new name, a powerAlert event fires with no data, and other event names are dropped. Parse errors
 * are logged at warning level and make no callback.
 */
package com.orange.innopiadriver.controller;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.setting.DeviceSecureSettingController;
import org.ocast.referencedriver.setting.SettingEvent;

public class DeviceSecureSettingControllerImpl extends DeviceSecureSettingController {

    private static final String SERVICE_NAME = "org.ocast.securesettings.device";
    private static final String KEY_NAME = "name";

    public DeviceSecureSettingControllerImpl(DeviceSecureSettingControllerListener listener) {
        super(SERVICE_NAME, listener);
    }

    @Override
    public void onMessage(JSONObject message) {
        Logger.getLogger(SERVICE_NAME).log(Level.FINEST, "onMessage: {0}", message);

        try {
            SettingEvent settingEvent = SettingEvent.decode(message);

            JSONObject parameters;

            switch (settingEvent.getName()) {
                case "nameChanged":
                    parameters = settingEvent.getParams();
                    // name is required; if it is missing, getString throws and the catch below
                    // logs it without notifying the listener.
                    String name = parameters.getString(KEY_NAME);
                    listener.nameChanged(name);
                    break;
                case "powerAlert":
                    // powerAlert reads nothing from the event parameters, so only the event name
                    // decides that it fires.
                    listener.powerAlert();
                    break;
            }
        } catch (JSONException jsonException) {
            Logger.getLogger(SERVICE_NAME).log(Level.WARNING, "could not parse message", jsonException);
        }
    }
}
