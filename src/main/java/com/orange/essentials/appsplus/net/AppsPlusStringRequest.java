/*
 * Passes the whole Volley network response through unparsed, so callers see the status code,
 * headers and raw bytes. The protected constructor lets subclasses choose another HTTP method.
 */
package com.orange.essentials.appsplus.net;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * GET handing the raw response (status, headers, body) to the listener.
 */
public class AppsPlusStringRequest extends Request<NetworkResponse> {
    private final Response.Listener<NetworkResponse> listener;

    public AppsPlusStringRequest(String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, listener, errorListener);
    }

    protected AppsPlusStringRequest(int method, String url, Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Runs on a network thread; the cache entry comes from the response's caching headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        // Volley's default delivery calls this on the main thread.
        listener.onResponse(response);
    }
}
