/*
 * Singleton that fetches the Apps Plus app list and sends usage stats over Volley. with() must run
 * first: it installs the configuration and opens the preferences that hold the cached list, the
 * stat queue and the device id. refresh() requests the list, parses it through AppsPlusParser,
 * stores the raw "items" array and hands the sections to the configured handler and an optional
 * extra handler. On any failure it hands them the cached list instead. sendMarker() appends a stat
 * to a JSON queue kept in preferences, and refreshStatQueue() sends that queue head first, using
 * the static currentSentStatData to mark the one request in flight.
 */
package com.orange.essentials.appsplus.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.TypedValue;
import android.widget.ImageView;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.orange.essentials.appsplus.api.AppsPlusSendStatData;
import com.orange.essentials.appsplus.handler.AppsPlusAppListHandler;
import com.orange.essentials.appsplus.handler.AppsPlusReceivedAppListHandler;
import com.orange.essentials.appsplus.model.AppsPlusApplication;
import com.orange.essentials.appsplus.model.AppsPlusSection;
import com.orange.essentials.appsplus.net.AppsPlusJsonRequest;
import com.orange.essentials.appsplus.net.AppsPlusStringRequest;
import com.orange.essentials.appsplus.net.AppsPlusVolleySingleton;
import com.orange.essentials.appsplus.util.AppsPlusLogger;

import java.net.HttpURLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Nearly every public method goes through getConfig() or the preferences field, so calls made
 * before with() throw.
 */
public class AppsPlusManager {

    // String to specify an Apps Plus Installed Marker
    public static final String APPS_PLUS_MARKER_TYPE_VIEW_INSTALLED = "installed";

    // String to specify an Apps Plus List Marker
    public static final String APPS_PLUS_MARKER_TYPE_VIEW_LIST = "viewList";

    // String to specify an Apps Plus Shared Marker
    public static final String APPS_PLUS_MARKER_TYPE_VIEW_SHARE = "shared";

    // String to specify an Apps Plus Store Marker
    public static final String APPS_PLUS_MARKER_TYPE_VIEW_STORE = "store";

    // Value for error status code
    public static final int ERROR_INTERNET = 1;
    /**
     * ERROR_INTERNAL is reported when a list response cannot be parsed as JSON, and ERROR_INTERNET
     * when Volley calls the error listener.
     */
    public static final int ERROR_INTERNAL = 3;
    /**
     * This code is reported for an HTTP 500 list response, through its alias ERROR_500.
     */
    public static final int ERROR_SERVER_RESPONSE = 4;

    /**
     * Alias with the same value 4, so a handler comparing against either constant matches the same
     * code.
     */
    @Deprecated
    public static final int ERROR_500 = ERROR_SERVER_RESPONSE;

    /**
     * Created on the first getInstance() call and kept for the life of the process.
     */
    private static AppsPlusManager sharedInstance;
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat rfc3339;
    private AppsPlusConfig mConfig;
    /**
     * Static copy of the device id, so preferences are read only on the first call that needs it.
     */
    private static String sGUID;
    /**
     * The stat currently awaiting a server answer, or null when none is in flight. It is static
     * and shared by all calls to refreshStatQueue().
     */
    private static AppsPlusSendStatData currentSentStatData;
    private SharedPreferences appsPlusPrefs;

    /**
     * Starts true and lives only in memory, so it returns to true in a new process. sendMarker()
     * reads it before queuing anything.
     */
    private boolean isTrackingEnabled;

    // Private constructor
    @SuppressLint("SimpleDateFormat")
    private AppsPlusManager() {
        super();
        // 'Z' is quoted, so it is printed as a literal letter rather than derived from a zone. The
        // next line sets UTC so that this suffix is accurate.
        rfc3339 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        rfc3339.setTimeZone(TimeZone.getTimeZone("UTC"));
        isTrackingEnabled = true;
    }

    public static AppsPlusManager getInstance() {
        if (sharedInstance == null) sharedInstance = new AppsPlusManager();
        return sharedInstance;
    }

    /**
     * Calling again replaces the configuration and the preferences that hold the stat queue, so no
     * stat of that queue awaits an answer yet. The debug log prints the API key.
     */
    public static void with(AppsPlusConfig appsPlusConfig) {
        getInstance().mConfig = appsPlusConfig;
        currentSentStatData = null;

        // Manage application preferences
        getInstance().appsPlusPrefs = appsPlusConfig.context.getSharedPreferences("appsplus_data_prefs", Context.MODE_PRIVATE);

        // Configuring network
        getInstance().configureNetwork();

        // Configure the logger
        AppsPlusLogger.setLoggingEnabled(appsPlusConfig.loggingEnabled);

        AppsPlusLogger.d("AppsPlusManager - Initialization - ApiKey: " + appsPlusConfig.apikey);
        AppsPlusLogger.d("AppsPlusManager - Initialization - lang: " + appsPlusConfig.lang);
        AppsPlusLogger.d("AppsPlusManager - Initialization - Environment: " + appsPlusConfig.environment);

    }

    private AppsPlusConfig getConfig() {
        // Raised when any configured value is needed before with() has supplied one.
        if (mConfig == null) {
            throw new RuntimeException("AppsPlusManager need to be initialized with an instance of AppsPlusConfig. " +
                    "Use method 'with(AppsPlusConfig)' to pass the configuration");
        }
        return mConfig;
    }

    private void configureNetwork() {
    }

    private String getUniqueDeviceIdentifier() {
        // The id is read from preferences once and then cached in sGUID. If none is stored, a
        // random UUID is generated and saved, so later launches send the same deviceid until the
        // preferences are cleared.
        if (sGUID == null) {
            sGUID = appsPlusPrefs.getString("appsplus:guid", null);
            if (sGUID == null) {
                sGUID = UUID.randomUUID().toString();
                appsPlusPrefs.edit().putString("appsplus:guid", sGUID).apply();
            }
        }

        return sGUID;
    }

    /*************************************
     * Public Interface
     *************************************/
    public String getApiKey() {
        return getConfig().apikey;
    }

    public boolean isTrackingEnabled() {
        return isTrackingEnabled;
    }

    public void setTrackingEnabled(boolean trackingEnabled) {
        isTrackingEnabled = trackingEnabled;
    }

    public AppsPlusAppListHandler getAppListHandler() {
        return getConfig().onAppListHandler;
    }

    public void refresh() { refresh(null); }

    public void refresh(final AppsPlusReceivedAppListHandler customAppListHandler) {

        // The base URL ends with "/" and the query takes the config values. For example, apikey
        // "k" and lang "fr" give base + "api.php/get?apikey=k&lang=fr".
        String url = String.format(getServiceURL() + "api.php/get?apikey=%1$s&lang=%2$s", getApiKey(), getISOLang());
        AppsPlusLogger.d("AppsPlusManager - refresh app list over network - uri: " + url);

        AppsPlusStringRequest request = new AppsPlusStringRequest(url,
                new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse networkResponse) {
                        try {
                            int statusCode = networkResponse.statusCode;
                            AppsPlusLogger.d("AppsPlusManager - refresh app list over network - request sent - status code: " + statusCode);

                            JSONArray appsPlusItems = null;
                            ArrayList<AppsPlusSection> appsPlusSections = new ArrayList<>();
                            // A 404 leaves both items and sections empty. A 500 logs the error
                            // body and reports ERROR_500. Either way the code then reaches the
                            // cache branch below. Any other status is parsed as a list.
                            switch (statusCode) {

                                case HttpURLConnection.HTTP_NOT_FOUND:
                                    break;

                                case HttpURLConnection.HTTP_INTERNAL_ERROR:
                                    AppsPlusParser.parseServiceErrorData(networkResponse);
                                    notifyAppsPlusErrorHandlers(customAppListHandler, ERROR_500);
                                    break;

                                default:
                                    appsPlusItems = AppsPlusParser.parseServiceData(networkResponse);
                                    appsPlusSections = AppsPlusParser.parseServiceData(appsPlusItems);
                                    break;
                            }

                            // Only a non-empty parsed list is saved and delivered as fresh. An
                            // empty list, for example when every item is typed "unknown", never
                            // overwrites the cache and delivers the cached list with fromCache
                            // true.
                            if (appsPlusSections.size() != 0 && appsPlusItems != null) {
                                saveCacheData(appsPlusItems);
                                notifyAppsPlusHandlers(customAppListHandler, appsPlusSections, false);
                                AppsPlusLogger.d("AppsPlusManager - refresh app list over network - app list refreshed");
                            } else {
                                notifyAppsPlusHandlers(customAppListHandler, getCachedData(), true);
                                AppsPlusLogger.d("AppsPlusManager - refresh app list over network - empty app list received");
                            }

                        } catch (JSONException e) {
                            // In case of parsing error do not save data, instead obtain data from cache
                            notifyAppsPlusHandlers(customAppListHandler, getCachedData(), true);
                            // Handlers first receive the cached list, then the error code. The
                            // cache is left untouched because the broken body was never saved.
                            notifyAppsPlusErrorHandlers(customAppListHandler, ERROR_INTERNAL);
                            AppsPlusLogger.d("AppsPlusManager - refresh app list over network - I/O error while reading Server response - error: " + e);
                        }

                        // Send stats if there are pending send stat requests
                        refreshStatQueue();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // In case of an error obtain data from cache, the new cached data would overwrite the original cache data on success
                        notifyAppsPlusHandlers(customAppListHandler, getCachedData(), true);
                        // This path does not call refreshStatQueue(), so pending stats wait for
                        // the next successful response or sendMarker() call.
                        notifyAppsPlusErrorHandlers(customAppListHandler, ERROR_INTERNET);
                        AppsPlusLogger.e("AppsPlusManager - refresh app list over network - Internet error while reaching AppsPlus Server - error: " + volleyError.getMessage());
                    }
                }
        );

        // The request is only queued here. The notifications below run immediately, without
        // waiting for its answer.
        AppsPlusVolleySingleton.getInstance(getConfig().context).addToRequestQueue(request);

        // Notify that we've begun communicating with the AppsPlus Service
        getConfig().onAppsPlusReceivedAppListHandler.onRequestAppListUpdate();


        // The extra handler is optional. The configured handler is always notified first.
        if (customAppListHandler != null) {
            customAppListHandler.onRequestAppListUpdate();
        }

    }

    /**
     * Logo downloads are started before the handlers receive the sections: the configured handler
     * first, then the custom one if given.
     */
    private void notifyAppsPlusHandlers(AppsPlusReceivedAppListHandler customAppListHandler, ArrayList<AppsPlusSection> appsPlusSections, boolean fromCache) {
        fetchAppsLogos(appsPlusSections);
        getConfig().onAppsPlusReceivedAppListHandler.onReceivedAppList(appsPlusSections, fromCache);
        if (customAppListHandler != null) {
            customAppListHandler.onReceivedAppList(appsPlusSections, fromCache);
        }
    }

    /**
     * Errors follow the same order as lists: configured handler first, then the optional custom
     * one.
     */
    private void notifyAppsPlusErrorHandlers(AppsPlusReceivedAppListHandler customAppListHandler, int errorStatusCode) {
        getConfig().onAppsPlusReceivedAppListHandler.onReceivedAppListErrorHandler(errorStatusCode);
        if (customAppListHandler != null) {
            customAppListHandler.onReceivedAppListErrorHandler(errorStatusCode);
        }
    }

    public void sendMarker(String markerType) {
        sendMarker(markerType, null);
    }

    public void sendMarker(String markerType, String applicationMid) {

        // Check whether tracking is enabled or not
        if (!this.isTrackingEnabled()) {
            AppsPlusLogger.d("AppsPlusManager - send stat - entering sendMarker method - tracking is disabled ");
            return;
        }

        AppsPlusSendStatData sendStatData;
        // The timestamp records when the marker was queued, not when it is finally sent. A null
        // mid selects the constructor without an application id.
        if (applicationMid != null) sendStatData =  new AppsPlusSendStatData(markerType, getFormattedNow(), applicationMid);
        else sendStatData = new AppsPlusSendStatData(markerType, getFormattedNow());

        // add to pending cache
        addPendingStat(sendStatData);
        // The stat is stored before any sending, so it remains in preferences if the request fails
        // or the process ends.
        refreshStatQueue();
    }

    @Deprecated
    public void receivedPackageChangeForPackageName(String packageName) {
        // The package name is sent as the application id of an "installed" marker.
        sendMarker(APPS_PLUS_MARKER_TYPE_VIEW_INSTALLED, packageName);
    }


    /*************************************
     * Stat manager
     *************************************/
    private void refreshStatQueue() {
        // Only one stat request may be in flight at a time.
        if (currentSentStatData != null) return;
        // Takes the head of the stored queue. If the queue is empty, the marker falls back to null
        // and nothing is sent.
        currentSentStatData = getNextPendingStat();
        if (currentSentStatData == null) return;

        // The queue is sent one stat at a time, head first: while a stat awaits its answer, later
        // calls send nothing. This stat stays stored until a response arrives, so a stat that is
        // never answered is retried on a later call.
        String url = String.format(getServiceURL() + "api.php/stats?apikey=%1$s&deviceid=%2$s", getApiKey(), getUniqueDeviceIdentifier());
        // The body is a JSON array holding just the one stat.
        final JSONArray body = new JSONArray();
        try {
            body.put(currentSentStatData.toJSON());
        } catch (JSONException e) { }

        AppsPlusLogger.d("AppsPlusManager - send stat over network - uri: " + url);
        AppsPlusLogger.d("AppsPlusManager - send stat over network - body: " + body);

        AppsPlusJsonRequest request = new AppsPlusJsonRequest(url, body,
                new Response.Listener<NetworkResponse>() {

                    @Override
                    public void onResponse(NetworkResponse response) {
                        int statusCode = response.statusCode;
                        AppsPlusLogger.d("AppsPlusManager - send stat over network - stat sent - code: " + statusCode);
                        AppsPlusLogger.d("AppsPlusManager - send stat over network - stat sent - stat: " + body);
                        // Server errors of 500 and above are only logged. The stat is still
                        // removed below, so it is not resent.
                        if (statusCode >= HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            AppsPlusParser.parseServiceErrorData(response);
                        }

                        // In any case remove the current stat from the queue
                        removePendingStat(currentSentStatData);
                        // The marker is cleared only after removal, so the recursive call reads
                        // the next head rather than the same stat.
                        currentSentStatData = null;

                        // Send next stats in case there are pending send stat request
                        refreshStatQueue();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        AppsPlusLogger.e("AppsPlusManager - send stat over network - volley error: " + error.getMessage());
                        // Only the in-flight marker is cleared. The stat stays at the head of the
                        // stored queue and is resent by the next sendMarker() or list response.
                        currentSentStatData = null;
                    }
                }
        );

        // Stat requests share the same Volley queue as the list request.
        AppsPlusVolleySingleton.getInstance(getConfig().context).addToRequestQueue(request);

    }

    /*************************************
     * Utility
     *************************************/
    private String getISOLang() {
        return getConfig().lang;
    }

    private String getServiceURL() {
        String serviceBaseURL;
        // Every branch yields a base ending in "/", to which "api.php/..." is appended. Any value
        // other than PRODUCTION uses the staging base.
        switch (getConfig().environment) {
            case STAGING:
                serviceBaseURL = "https://stage.api.service.example/";
                AppsPlusLogger.d("AppsPlusManager - get STAGING environment: " + serviceBaseURL);
                break;
            case PRODUCTION:
                serviceBaseURL = "https://api.service.example/";
                AppsPlusLogger.d("AppsPlusManager - get PRODUCTION environment: " + serviceBaseURL);
                break;
            default:
                serviceBaseURL = "https://stage.api.service.example/";
                AppsPlusLogger.d("AppsPlusManager - get STAGING environment: " + serviceBaseURL);
        }

        return serviceBaseURL;
    }

    // RFC 3339 format
    private String getFormattedNow() {
        return rfc3339.format(new Date());
    }

    private void saveCacheData(JSONArray appsPlusItems) {
        AppsPlusLogger.d("AppsPlusManager - save app list data in preferences");
        // The raw items array is stored, not the parsed sections, so getCachedData() re-parses it
        // each time.
        appsPlusPrefs.edit().putString("appsplus:data", appsPlusItems.toString()).apply();
    }

    public ArrayList<AppsPlusSection> getCachedData() {
        AppsPlusLogger.d("AppsPlusManager - getting cached app list data from preferences");
        ArrayList<AppsPlusSection> appsPlusSections = new ArrayList<>();
        // Returns an empty list when nothing is cached or the stored text is malformed. Sections
        // are assigned only after a full parse, so a failure part-way never yields a partial list.
        if (appsPlusPrefs.contains("appsplus:data")) {
            try {
                String data = appsPlusPrefs.getString("appsplus:data", null);
                if (data != null) {
                    appsPlusSections = AppsPlusParser.parseServiceData(new JSONArray(data));
                    AppsPlusLogger.d("AppsPlusManager - getting cached app list data from preferences - success - fetching apps logos");
                    fetchAppsLogos(appsPlusSections);

                }
            } catch (JSONException e) {
                AppsPlusLogger.e("AppsPlusManager - getting cached app list data from preferences - cached data malformed - error: " + e);
            }
        }
        return appsPlusSections;
    }

    private void fetchAppsLogos(ArrayList<AppsPlusSection> appsPlusSections) {
        // Transform 60dp into its px equivalent
        final int logoSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getConfig().context.getResources().getDisplayMetrics());
        for (AppsPlusSection section : appsPlusSections) {
            for (final AppsPlusApplication application : section.appsPlusApplications) {

                // Each icon is requested through the shared image loader so that later views can
                // find it in the loader's cache. The callbacks only log the outcome.
                AppsPlusVolleySingleton.getInstance(getConfig().context).getImageLoader().get(
                        application.iconUrl,
                        new ImageLoader.ImageListener() {
                            @Override
                            public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                                AppsPlusLogger.d("AppsPlusManager - fetch Image network request - success");
                            }
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                AppsPlusLogger.e("AppsPlusManager - fetch Image network request - volley error");
                            }
                        },
                        logoSize, // maxWidth
                        logoSize, // maxHeight
                        ImageView.ScaleType.FIT_CENTER);
            }
        }
    }

    public void clearCache() {
        // The cache is removed before refreshing. If the network fails, handlers therefore receive
        // an empty cached list.
        appsPlusPrefs.edit().remove("appsplus:data").apply();
        AppsPlusLogger.d("AppsPlusManager - clear cached app list data from preferences");
        refresh();
    }

    /**
     * Read-modify-write of the whole stored queue. New stats go at the end, so they are sent
     * oldest first.
     */
    private void addPendingStat(AppsPlusSendStatData sendStatData) {
        AppsPlusLogger.d("AppsPlusManager - add new pending stat");
        ArrayList<AppsPlusSendStatData> pendingStatsRequests = this.getPendingStat();
        pendingStatsRequests.add(sendStatData);
        updateCacheInPreferences(pendingStatsRequests);
    }

    private void updateCacheInPreferences(ArrayList<AppsPlusSendStatData> pendingStatsRequests) {
        AppsPlusLogger.d("AppsPlusManager - updating cached pending stats in preferences");
        // Parse into JSON Data
        JSONArray pendingStatsRequestsJSON = new JSONArray();
        // A stat whose toJSON() fails is logged and left out of the rewritten queue, which removes
        // it for good.
        for (AppsPlusSendStatData statData : pendingStatsRequests) {
            try {
                pendingStatsRequestsJSON.put(statData.toJSON());
                AppsPlusLogger.d("AppsPlusManager - updating cached pending stats in preferences - stat added - stat: " + statData.toString());
            } catch (JSONException e) {
                AppsPlusLogger.d("AppsPlusManager - updating cached pending stats in preferences - stat not added - stat: " + statData.toString());
            }
        }

        // The whole queue is replaced on every change. apply() updates the in-memory preferences
        // at once, so the next getPendingStat() sees the new array.
        appsPlusPrefs.edit().putString("appsplus:pendingstatdata", pendingStatsRequestsJSON.toString()).apply();
        AppsPlusLogger.d("AppsPlusManager - updating cached pending stats in preferences - finished - stats: " + pendingStatsRequestsJSON.toString());
    }

    private ArrayList<AppsPlusSendStatData> getPendingStat() {
        ArrayList<AppsPlusSendStatData> pendingStatsRequests = new ArrayList<>();
        // Builds fresh objects on every call. A malformed single entry is skipped, while an
        // unparsable whole string yields an empty list.
        if (appsPlusPrefs.contains("appsplus:pendingstatdata")) {
            try {
                String pendingStatsRequestsJSONContent = appsPlusPrefs.getString("appsplus:pendingstatdata", null);
                if (pendingStatsRequestsJSONContent != null) {
                    JSONArray pendingStatsRequestsJSON = new JSONArray(pendingStatsRequestsJSONContent);
                    for (int i = 0, l = pendingStatsRequestsJSON.length(); i < l; i++) {
                        try {
                            AppsPlusSendStatData currentStat = new AppsPlusSendStatData((JSONObject) pendingStatsRequestsJSON.get(i));
                            pendingStatsRequests.add(currentStat);
                            AppsPlusLogger.d("AppsPlusManager - getting cached pending stats from preferences - stat retrieved - stat: " + currentStat.toString());
                        } catch (JSONException e) {
                            AppsPlusLogger.e("AppsPlusManager - getting cached pending stats from preferences - cached stat data malformed - error: " + e);
                        }
                    }
                }
            } catch (JSONException e) {
                AppsPlusLogger.e("AppsPlusManager - getting cached pending stats from preferences - cached stats data malformed - error: " + e);
            }
        }

        return pendingStatsRequests;
    }


    private AppsPlusSendStatData getNextPendingStat() {
        ArrayList<AppsPlusSendStatData> pendingStatsRequests = this.getPendingStat();
        if (pendingStatsRequests != null && pendingStatsRequests.size() > 0) {
            AppsPlusLogger.d("AppsPlusManager - getting next pending stat - stat: " + pendingStatsRequests.get(0).toString());
            return pendingStatsRequests.get(0);
        }

        AppsPlusLogger.d("AppsPlusManager - getting next pending stat - no more pending stats");
        return null;
    }

    private void removePendingStat(AppsPlusSendStatData statData) {
        if (statData != null) {
            AppsPlusLogger.d("AppsPlusManager - removing stat from cached pending stats - stat: " + statData.toString());
            ArrayList<AppsPlusSendStatData> pendingStats = this.getPendingStat();
            // ArrayList.remove(Object) drops the first element that equals() the argument. Because
            // the list was just rebuilt from JSON, the match relies on AppsPlusSendStatData's
            // equals().
            pendingStats.remove(statData);
            updateCacheInPreferences(pendingStats);
        }
    }


}
