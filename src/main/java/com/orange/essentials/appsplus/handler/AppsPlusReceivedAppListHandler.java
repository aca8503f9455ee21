/*
 * Callbacks for the app list: a pending update, the received sections (fromCache tells cached from
 * fresh data), or an error code.
 */
package com.orange.essentials.appsplus.handler;

import com.orange.essentials.appsplus.model.AppsPlusSection;

import java.util.ArrayList;

public interface AppsPlusReceivedAppListHandler {

    void onRequestAppListUpdate();

    void onReceivedAppList(ArrayList<AppsPlusSection> appsPlusSections, boolean fromCache);

    /**
     * @param errorCode AppsPlusManager.ERROR_INTERNET, ERROR_INTERNAL or ERROR_SERVER_RESPONSE
     */
    void onReceivedAppListErrorHandler(int errorCode);
}
