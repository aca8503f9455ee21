/*
 * Turns notifications from the bluetooth secure settings service into listener callbacks. Each
 * incoming JSON message is decoded into a setting event, and its name picks which parameters are
 * read. The matching listener method is then called once with the parsed values. Names not handled
 * are ignored, and a parse failure is logged instead of passed on, so a bad message produces no
 * callback.
 */
package com.orange.innopiadriver.controller;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.setting.BluetoothSecureSettingController;
import org.ocast.core.setting.BtDevice;
import org.ocast.referencedriver.setting.SettingEvent;

public class BluetoothSecureSettingControllerImpl extends BluetoothSecureSettingController {

    private static final String KEY_PROFILE = "profile";
    private static final String SERVICE_NAME = "org.ocast.securesettings.bluetooth";
    private static final String KEY_NAME = "name";
    private static final String KEY_MAC = "mac";
    private static final String KEY_COD = "cod";
    private static final String KEY_STATE = "state";
    private static final String KEY_TYPE = "type";
    private static final String KEY_VALUE = "value";
    private static final String KEY_KEY = "key";
    private static final String KEY_X = "x";
    private static final String KEY_Y = "y";

    public BluetoothSecureSettingControllerImpl(BluetoothSecureSettingControllerListener listener) {
        super(SERVICE_NAME, listener);
    }

    @Override
    public void onMessage(JSONObject message) {
        Logger.getLogger(SERVICE_NAME).log(Level.FINEST, "onMessage: {0}", message);

        // A JSONException from decoding, or from a missing or mistyped required field, ends
        // handling at that point. In every case the listener call comes after all reads, so it has
        // not happened when the warning is logged.
        try {
            SettingEvent settingEvent = SettingEvent.decode(message);

            JSONObject parameters;

            switch (settingEvent.getName()) {
                case "deviceInfo":
                    parameters = settingEvent.getParams();

                    String name = parameters.getString(KEY_NAME);
                    String mac = parameters.getString(KEY_MAC);

                    // cod is optional here: a missing value becomes an empty string rather than an
                    // error.
                    String cod = parameters.optString(KEY_COD);

                    // profile is read with getJSONArray, which throws JSONException when the key
                    // is missing, so each deviceInfo event must carry a profile array. Its entries
                    // are copied in order as strings.
                    JSONArray jsonArray = parameters.getJSONArray(KEY_PROFILE);
                    List<String> profiles = new ArrayList<>();
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            profiles.add(jsonArray.getString(i));
                        }
                    }

                    String state = parameters.getString(KEY_STATE);
                    // These events carry no battery level, so -1 is passed in that slot. This
                    // matches the default GetDevices uses when battery is absent.
                    listener.onBtDevice(new BtDevice(name, mac, cod, profiles, state, -1));

                    break;
                case "keyPressed":
                    parameters = settingEvent.getParams();

                    String keyCode = parameters.getString(KEY_KEY);
                    listener.onKeyPressed(keyCode);

                    break;
                case "mouseMoved":
                    parameters = settingEvent.getParams();

                    int x = parameters.getInt(KEY_X);
                    int y = parameters.getInt(KEY_Y);
                    listener.onMouseMoved(x,y);

                    break;
                case "mouseClicked":
                    parameters = settingEvent.getParams();

                    // The button state is read from the key field, the same field name that
                    // keyPressed uses for its key code.
                    String buttonState = parameters.getString(KEY_KEY);
                    listener.onMouseClicked(buttonState);

                    break;
                case "deviceAgent":
                    parameters = settingEvent.getParams();
                    String macAddress = parameters.getString(KEY_MAC);
                    String passkeyType = parameters.getString(KEY_TYPE);
                    String passExpected = parameters.getString(KEY_VALUE);
                    // The three values are taken from the mac, type and value fields and passed to
                    // the listener in that order.
                    listener.onBtAgent(macAddress, passkeyType, passExpected);
                    break;
            }
        } catch (JSONException jsonException) {
            Logger.getLogger(SERVICE_NAME).log(Level.WARNING, "could not parse message", jsonException);
        }
    }
}
