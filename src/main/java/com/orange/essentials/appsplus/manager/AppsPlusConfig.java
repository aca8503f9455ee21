/*
 * Bundles the settings AppsPlusManager.with() reads. The constructor requires the context and API
 * key; language, logging, environment and handlers have defaults that callers may overwrite before
 * passing the config on.
 */
package com.orange.essentials.appsplus.manager;

import android.content.Context;

import com.orange.essentials.appsplus.handler.AppsPlusAppListHandler;
import com.orange.essentials.appsplus.handler.AppsPlusReceivedAppListHandler;
import com.orange.essentials.appsplus.model.AppsPlusSection;

import java.util.ArrayList;
import java.util.Locale;

/**
 * What AppsPlusManager.with() needs; the fields are read directly. The default handler does nothing.
 */
public class AppsPlusConfig {

    public enum Environment { STAGING, PRODUCTION }

    public Context context;
    public String apikey;
    /**
     * Taken from the device locale when the config is built, not when it is used.
     */
    public String lang = Locale.getDefault().getLanguage();
    public boolean loggingEnabled = false;
    public Environment environment = Environment.PRODUCTION;
    public AppsPlusAppListHandler onAppListHandler;
    /**
     * A non-null default, so a caller that sets no handler still has one to call.
     */
    public AppsPlusReceivedAppListHandler onAppsPlusReceivedAppListHandler = new AppsPlusReceivedAppListHandler() {
        @Override
        public void onRequestAppListUpdate() { }

        @Override
        public void onReceivedAppList(ArrayList<AppsPlusSection> appsPlusSections, boolean fromCache) { }

        @Override
        public void onReceivedAppListErrorHandler(int errorCode) { }
    };

    public AppsPlusConfig(Context context, String apikey) {
        this.context = context;
        this.apikey = apikey;
    }
}
