/*
 * Turns Apps Plus service responses into model objects for AppsPlusManager. parseJsonResponse()
 * decodes the body bytes into a JSONObject. The "items" array taken from it is what the manager
 * caches raw, and parseServiceData(JSONArray) maps it to sections of applications for both fresh
 * and cached data. Error bodies are only read for their code and message, which are logged.
 */
package com.orange.essentials.appsplus.manager;

import android.annotation.SuppressLint;

import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;
import com.orange.essentials.appsplus.model.AppsPlusApplication;
import com.orange.essentials.appsplus.model.AppsPlusSection;
import com.orange.essentials.appsplus.util.AppsPlusLogger;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AppsPlusParser {
    private static final String TAG = AppsPlusParser.class.getName();
    @SuppressLint("SimpleDateFormat")
    private final static SimpleDateFormat publishedFormat = new SimpleDateFormat("yyyy-MM-dd");

    // Return Json from networkResponse
    static JSONArray parseServiceData(NetworkResponse networkResponse) throws JSONException {
        // Throws JSONException when the body is not a JSON object or has no "items" array. The
        // manager catches it and falls back to the cache.
        return parseJsonResponse(networkResponse).getJSONArray("items");
    }

    static ArrayList<AppsPlusSection> parseServiceData(JSONArray items) throws JSONException {
        ArrayList<AppsPlusSection> appsPlusSections = new ArrayList<>();
        AppsPlusSection appsPlusSection;
        // Each item becomes one section. A non-object element throws, which aborts the whole list.
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            appsPlusSection = new AppsPlusSection();

            if (item.has("description")) {
                appsPlusSection.desc = item.getString("description");
            }

            String type = null;
            if (item.has("type")) {
                type = item.getString("type");
            }

            // Only "section", "list" and "unknown" are copied. Any other or missing type leaves
            // the type the section was created with.
            if (type != null) {
                switch (type) {
                    case "section":
                        appsPlusSection.type = "section";
                        break;
                    case "list":
                        appsPlusSection.type = "list";
                        break;
                    case "unknown":
                        appsPlusSection.type = "unknown";
                        break;
                    default:
                        break;

                }
            }

            // Children and their keys are optional. An absent key leaves that field of the
            // application at its default.
            if (item.has("children")) {
                JSONArray children = item.getJSONArray("children");
                for (int j = 0; j < children.length(); j++) {
                    JSONObject child = children.getJSONObject(j);
                    AppsPlusApplication appsPlusApplication = new AppsPlusApplication();
                    if (child.has("title")) {
                        appsPlusApplication.title = child.getString("title");
                    }
                    if (child.has("mid")) {
                        appsPlusApplication.mid = child.getString("mid");
                    }
                    if (child.has("iconUrl")) {
                        appsPlusApplication.iconUrl = child.getString("iconUrl");
                    }
                    if (child.has("link")) {
                        appsPlusApplication.link = child.getString("link");
                    }
                    if (child.has("description")) {
                        // The description string is handed over as HTML for the application to
                        // convert.
                        appsPlusApplication.generateDescriptionFromHtml(child.getString("description"));
                    }
                    if (child.has("published")) {
                        String published = child.getString("published");
                        // A date that fails to parse is logged and the application is still kept,
                        // with published unset.
                        try {
                            appsPlusApplication.published = publishedFormat.parse(published);
                        } catch (ParseException e) {
                            AppsPlusLogger.e("AppsPlusParser - An error occurred while parsing published date - error: " + e);
                        }
                    }
                    appsPlusSection.appsPlusApplications.add(appsPlusApplication);
                }
            }

            // Sections typed "unknown" are dropped along with their children. A response made only
            // of such sections therefore parses to an empty list.
            if (!appsPlusSection.type.equals("unknown")) {
                appsPlusSections.add(appsPlusSection);
            }
        }

        return appsPlusSections;
    }

    /**
     * A null response is ignored. A body that is not JSON is only logged, never thrown, so the
     * caller's handling goes on.
     */
    static void parseServiceErrorData(NetworkResponse networkResponse) {
        if (networkResponse == null) {
            return;
        }

        try {
            parseServiceErrorData(parseJsonResponse(networkResponse));

        } catch (JSONException e) {
            AppsPlusLogger.e("AppsPlusParser - An error occurred while parsing AppsPlus Server response - error: " + e);
        }
    }

    static void parseServiceErrorData(JSONObject jsonObject) throws JSONException {

        if (jsonObject == null) {
            return;
        }

        // These defaults are logged when the body lacks a code or message key.
        String code = "-1";
        String message = "error message not reachable";

        if (jsonObject.has("message")) {
            message = jsonObject.getString("message");
        }
        if (jsonObject.has("code")) {
            code = jsonObject.getString("code");
        }

        AppsPlusLogger.d("AppsPlusParser - AppsPlus Server response - code: " + code + " - message: " + message);
    }

    public static JSONObject parseJsonResponse(NetworkResponse response) throws JSONException {
        String json = null;

        // The response data consists of an encoded set of Bytes
        try {
            // The charset comes from the Content-Type header, with utf-8 used when the header
            // names none.
            json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            // Encoding is not supported, assume the default encoding
            json = new String(response.data);
        }
        // Throws JSONException unless the text is a JSON object. A top-level array, for example,
        // fails here.
        return new JSONObject(json);
    }
}
