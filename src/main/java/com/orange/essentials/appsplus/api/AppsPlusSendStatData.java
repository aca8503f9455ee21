/*
 * Holds one stat marker as a value object: type and date are required in the stored JSON, and mid
 * is optional. toJSON leaves mid out when it is null, and the JSON constructor maps its absence
 * back to null. A marker therefore survives the round trip and equals the original.
 */
package com.orange.essentials.appsplus.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

/**
 * One stat marker; toJSON() is both the body sent to the stats endpoint and the stored form read back
 * by the JSONObject constructor.
 */
public class AppsPlusSendStatData {
    private final String type;
    private final String date;
    private final String mid;

    public AppsPlusSendStatData(String type, String date) {
        this(type, date, null);
    }

    public AppsPlusSendStatData(String type, String date, String mid) {
        this.type = type;
        this.date = date;
        this.mid = mid;
    }

    /**
     * Throws JSONException when type or date is missing.
     */
    public AppsPlusSendStatData(JSONObject json) throws JSONException {
        this(json.getString("type"), json.getString("date"), json.has("mid") ? json.getString("mid") : null);
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject json = new JSONObject().put("type", type).put("date", date);
        if (mid != null) json.put("mid", mid);
        return json;
    }

    /**
     * Compares all three fields null-safely, as hashCode does, so equal markers collapse in
     * hash-based collections.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof AppsPlusSendStatData)) return false;
        AppsPlusSendStatData other = (AppsPlusSendStatData) o;
        return Objects.equals(type, other.type) && Objects.equals(date, other.date) && Objects.equals(mid, other.mid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, date, mid);
    }

    @Override
    public String toString() {
        return "AppsPlusSendStatData{type=" + type + ", date=" + date + ", mid=" + mid + "}";
    }
}
