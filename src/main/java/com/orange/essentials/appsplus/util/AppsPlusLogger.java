/*
 * Writes debug lines only while the process-wide flag is on; error lines are always logged under
 * the AppsPlus tag.
 */
package com.orange.essentials.appsplus.util;

import android.util.Log;

public class AppsPlusLogger {
    private static final String TAG = "AppsPlus";
    private static boolean loggingEnabled = false;

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static void d(String message) {
        d(TAG, message);
    }

    public static void d(String tag, String message) {
        if (loggingEnabled) Log.d(tag, message);
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
