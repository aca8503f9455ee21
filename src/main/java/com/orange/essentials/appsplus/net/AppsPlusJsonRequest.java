/*
 * Sends a JSON array as a POST body through the raw-response request, declaring UTF-8 JSON and
 * encoding the body to match.
 */
package com.orange.essentials.appsplus.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;

import org.json.JSONArray;

import java.nio.charset.StandardCharsets;

/**
 * POST of a JSON array, handing the raw response to the listener.
 */
public class AppsPlusJsonRequest extends AppsPlusStringRequest {
    private final String body;

    public AppsPlusJsonRequest(String url, JSONArray body, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        // Serialized once here, so later changes to the array are not sent.
        this.body = body.toString();
        // Keeps POST replies out of the disk cache.
        setShouldCache(false);
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return body.getBytes(StandardCharsets.UTF_8);
    }
}
