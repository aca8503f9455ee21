/*
 * Broadcast receiver that asks the AppsPlusManager singleton to refresh the app list when a
 * connectivity broadcast finds an active, connected network. It passes along the handler given at
 * construction, and ignores broadcasts sent while offline. The manager must already have been
 * configured with with().
 */
package com.orange.essentials.appsplus.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.orange.essentials.appsplus.handler.AppsPlusReceivedAppListHandler;
import com.orange.essentials.appsplus.util.AppsPlusLogger;

public class AppsPlusNetworkChangeReceiver extends BroadcastReceiver {
    private static final String TAG = AppsPlusNetworkChangeReceiver.class.getName();
    /**
     * Passed to refresh() as its custom handler. If it is null, only the configured handler is
     * notified.
     */
    private AppsPlusReceivedAppListHandler handler;

    public AppsPlusNetworkChangeReceiver(AppsPlusReceivedAppListHandler handler) {
        super();
        this.handler = handler;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppsPlusLogger.d(TAG, "AppsPlusNetworkChangeReceiver - Apps Plus Connection change receiver: enter onReceive()");

        // Only request a refresh when we acquire a network connection.
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            // A disconnect broadcast finds no connected active network, so no request is made.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                AppsPlusLogger.d(TAG, "AppsPlusNetworkChangeReceiver - Requesting Apps Plus List Refresh after connectivity acquired");
                AppsPlusManager.getInstance().refresh(handler);
            }
        }
    }


}
