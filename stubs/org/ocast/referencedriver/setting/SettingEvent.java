// Stand-in for the cast SDK's reference settings event: the "data" {"name": N, "params": P} of an event.
package org.ocast.referencedriver.setting;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingEvent {

    private final String name;
    private final JSONObject params;

    private SettingEvent(String name, JSONObject params) {
        this.name = name;
        this.params = params;
    }

    /** Throws when "name" is missing; missing "params" read as empty. */
    public static SettingEvent decode(JSONObject data) throws JSONException {
        JSONObject params = data.optJSONObject("params");
        return new SettingEvent(data.getString("name"), params == null ? new JSONObject() : params);
    }

    public String getName() {
        return name;
    }

    public JSONObject getParams() {
        return params;
    }
}
