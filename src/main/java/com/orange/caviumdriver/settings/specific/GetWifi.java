package com.orange.caviumdriver.settings.specific;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.Reply;

/**
 * Decoder on Wifi
 */
public class GetWifi {
    /**
     * Get Wifi command
     */
    private static final String SETTINGS_GET_WIFI = "getWifi";

    /**
     * Encoder of Get Wifi
     * @return JSONObject
     */
    public static JSONObject encode() {
        JSONObject command = new JSONObject();
        try {
            command.put("command", SETTINGS_GET_WIFI);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

        return command;
    }

    /**
     * Decoder of Reply for Get Wifi
     * @param reply the {@link Reply} to decode.
     * @return list of {@link CaviumWifiInfo}
     * @throws JSONException
     */
    public static List<CaviumWifiInfo> decode(Reply reply) throws JSONException {
        final List<CaviumWifiInfo> caviumWifiInfoList = new ArrayList<>();
        // The network list is nested under a "reply" key inside the reply object. If that key is
        // missing or is not an array, decoding throws instead of returning an empty list.
        final JSONArray reponseArray = reply.getReply().getJSONArray("reply");

        for (int i = 0; i < reponseArray.length(); i++) {
            final JSONObject json = reponseArray.getJSONObject(i);
            // getString throws when essid or bssid is missing, so one bad entry fails the whole
            // decode and no partial list is returned. An empty array gives an empty list.
            final String essid = json.getString("essid");
            final String bssid = json.getString("bssid");
            caviumWifiInfoList.add(new CaviumWifiInfo(essid, bssid));
        }

        return caviumWifiInfoList;
    }
}
