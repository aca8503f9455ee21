/*
 * Wraps Firebase Analytics behind one opt-in flag kept in the default shared preferences, on by
 * default. initialize copies the stored flag into the SDK's collection switch, and
 * setImprovementActive updates the SDK and the preference together. Each log method checks the
 * flag again, then sends an event whose Bundle starts from the fixed dimensions built by
 * getDimensions, with per-event parameters added on top.
 */
package com.orange.tvkey.tool

import android.content.Context
import android.os.Bundle
import android.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsTools(private val context: Context) {

    /**
     * Nullable, so every call below goes through ?. and becomes a no-op if this is null.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = FirebaseAnalytics.getInstance(context)

    fun initialize() {
        setImprovementActive(improvementIsActive())
    }

    fun improvementIsActive(): Boolean {
        // A missing key reads as true, so analytics stay on until the user turns them off.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(PREFS_IMPROVEMENT_IS_ACTIVE, true)
    }

    fun setImprovementActive(active: Boolean) {

        firebaseAnalytics?.setAnalyticsCollectionEnabled(active)
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // the next improvementIsActive already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(PREFS_IMPROVEMENT_IS_ACTIVE, active).apply()

    }

    fun logViewItem(itemId: String) {

        // Checked on every call, so events are dropped while the flag is off.
        if (improvementIsActive()) {
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, getDimensions(itemId))
        }

    }

    fun logSelectContent(itemId: String, screenName: String) {

        if (improvementIsActive()) {

            val param = getDimensions(itemId)
            // Added to a fresh Bundle, so the screen name appears only on this event.
            param.putString(PARAM_SCREEN_NAME, screenName)
            firebaseAnalytics?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, param)

        }

    }

    fun logError(itemId: String, errorName: String? = null) {

        if (improvementIsActive()) {

            val params = getDimensions(itemId)
            // With the default null, the event carries only the shared dimensions.
            if (errorName != null) {
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, errorName)
            }

            // Custom event name rather than one of Firebase's predefined events.
            firebaseAnalytics?.logEvent(PARAM_OR_ERROR, params)

        }

    }

    private fun getDimensions(itemId: String): Bundle {

        // A new Bundle on each call lets callers add keys without affecting other events.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
        bundle.putString(KEY_DOMAIN, "cle-tv")
        bundle.putString(KEY_CANAL, "mobile_android")
        bundle.putString(KEY_COLOR, "orange")
        bundle.putString(KEY_UNIVERSE, "ofr-app-cletv")
        bundle.putString(KEY_SEG_MARKET, "RES")
        bundle.putString(KEY_AUTHENTICATED, "non")
        bundle.putString(KEY_ENV, "prod")
        return bundle

    }

    companion object {

        private const val KEY_DOMAIN = "domaine"
        private const val KEY_CANAL = "canal"
        private const val KEY_COLOR = "couleur"
        private const val KEY_UNIVERSE = "univers"
        private const val KEY_SEG_MARKET = "seg_marche"
        private const val KEY_AUTHENTICATED = "authentifie"
        private const val KEY_ENV = "env"

        private const val PARAM_OR_ERROR = "or_error"
        private const val PARAM_SCREEN_NAME = "screen_name"

        private const val PREFS_IMPROVEMENT_IS_ACTIVE = "PREFS_IMPROVEMENT_IS_ACTIVE"

    }

}
