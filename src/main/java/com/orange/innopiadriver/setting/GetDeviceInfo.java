/*
 * Encodes the getDeviceInfo command of the device secure settings service. It decodes the reply
 * into a DeviceInfo holding vendor, model, serial number, MAC address and country code.
 */
package com.orange.innopiadriver.setting;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;
import org.ocast.core.setting.DeviceInfo;
import org.ocast.referencedriver.payload.CommandPayload;

public class GetDeviceInfo extends CommandPayload {

    private static final String KEY_CODE = "code";
    private static final String KEY_VENDOR = "vendor";
    private static final String KEY_MODEL = "model";
    private static final String KEY_SERIAL_NUMBER = "serialNumber";
    private static final String KEY_MAC_ADDRESS = "MACAddress";
    private static final String KEY_COUNTRY_CODE = "countryCode";

    public static JSONObject encode() throws JSONException {
        // Here JSONException from encoding is declared rather than passed through a rethrow
        // helper.
        return CommandPayload.encodeMessage("org.ocast.securesettings.device", "getDeviceInfo", new JSONObject());
    }

    public static DeviceInfo decode(Reply reply) throws JSONException {
        JSONObject jsonObject = decodeMessage(reply.getReply());

        // All six fields are required, so a reply missing any of them throws. The MAC address key
        // is MACAddress, with exactly that capitalisation.
        int code = jsonObject.getInt(KEY_CODE);
        String vendor = jsonObject.getString(KEY_VENDOR);
        String model = jsonObject.getString(KEY_MODEL);
        String serialNumber = jsonObject.getString(KEY_SERIAL_NUMBER);
        String macAddress = jsonObject.getString(KEY_MAC_ADDRESS);
        String countryCode = jsonObject.getString(KEY_COUNTRY_CODE);

        return new DeviceInfo(code, vendor, model, serialNumber, macAddress, countryCode);
    }
}
