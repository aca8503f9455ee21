/*
 * Encodes the bluetooth getDevices command with a list of profile names and decodes the reply into
 * a BtDeviceList. Each object in the optional devices array becomes one BtDevice, in array order.
 * Each device gets its own profile list, copied entry by entry.
 */
package com.orange.innopiadriver.setting;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.BtDevice;
import org.ocast.core.setting.BtDeviceList;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetDevices extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_DEVICES = "devices";
    private static final String KEY_PROFILE = "profile";
    private static final String KEY_NAME = "name";
    private static final String KEY_MAC = "mac";
    private static final String KEY_COD = "cod";
    private static final String KEY_STATE = "state";
    private static final String KEY_BATTERY = "battery";

    public static JSONObject encode(List<String> profile) {
        try {
            JSONObject parameters = new JSONObject();
            JSONArray jsonArray = new JSONArray();
            // Profiles are copied in list order, and an empty list sends an empty array. A null
            // list makes the for-each throw NullPointerException, which the catch does not handle.
            for (String element : profile){
                jsonArray.put(element);
            }
            parameters.put(KEY_PROFILE, jsonArray);

            return encodeMessage("org.ocast.securesettings.bluetooth", "getDevices", parameters);
        } catch (JSONException exception) {
            throw rethrow(exception);
        }
    }

    public static BtDeviceList decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        int code = jsonObject.getInt(KEY_CODE);
        List<BtDevice>  btDevices= new ArrayList<>();

        // A missing devices array gives an empty device list alongside the reply code.
        JSONArray btDevicesJsonArray = jsonObject.optJSONArray(KEY_DEVICES);
        if (btDevicesJsonArray != null) {
            for (int i = 0; i < btDevicesJsonArray.length(); i++) {
                JSONObject innerJSONObject = btDevicesJsonArray.getJSONObject(i);

                List<String> profiles = new ArrayList<>();

                // Unlike the top-level devices array, each device's profile array is required, so
                // a device without one makes the whole decode throw.
                JSONArray profileJsonArray = innerJSONObject.getJSONArray(KEY_PROFILE);
                for (int j = 0; j < profileJsonArray.length(); j++) {
                    profiles.add(profileJsonArray.getString(j));
                }

                // name, mac, cod and state are required, while battery falls back to -1. For
                // example, an entry with no battery field yields a BtDevice whose last argument is
                // -1.
                btDevices.add(new BtDevice(innerJSONObject.getString(KEY_NAME),
                        innerJSONObject.getString(KEY_MAC),
                        innerJSONObject.getString(KEY_COD),
                        profiles,
                        innerJSONObject.getString(KEY_STATE),
                        innerJSONObject.optInt(KEY_BATTERY, -1)));
            }
        }

        return new BtDeviceList(code, btDevices);
    }

    // Rethrows the checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
