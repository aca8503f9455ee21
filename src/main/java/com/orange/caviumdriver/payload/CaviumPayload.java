/*
 * Builds a flat command object holding class, sequence, command and params. The superclass still
 * builds its browser-message envelope, but getData here returns only this flat form.
 */
package com.orange.caviumdriver.payload;

import org.json.JSONObject;

public class CaviumPayload extends CommandPayload {

    private final JSONObject data;

    public CaviumPayload(String clazz, int sequence, JSONObject data) {

        super(clazz, sequence, data);

        JSONObject d = new JSONObject();
        d.put("class", clazz);
        d.put("sequence", sequence);
        // get throws JSONException when the input has no command. When params is absent, an empty
        // object is used, so the result always has params.
        d.put("command", data.get(CommandPayload.COMMAND));
        if(data.has(CommandPayload.PARAMS)) d.put("params", data.get(CommandPayload.PARAMS));
        else    d.put("params", new JSONObject());
        this.data = d;
    }

    @Override
    public JSONObject getData() {
        return this.data;
    }
}
