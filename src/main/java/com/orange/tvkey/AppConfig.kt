/*
 * Holds compile-time constants shared across the app: identifiers, network name and hardware
 * address prefixes for recognizing devices, and local and online help page locations.
 */
package com.orange.tvkey

class AppConfig {

    companion object {
        /**
         * Number of keys kept in the database; as a const Int it is inlined wherever it is used.
         */
        const val KEEP_KEYS_IN_DATABASE = 30

        const val DIAG_APP_ID = "YOUR_DIAG_APP_ID"
        const val OCAST_APP_ID = "YOUR_OCAST_APP_ID"
        const val KEY_IP_ADDRESS_IN_AP_MODE: String = "192.168.8.1"

        const val ERABLE_VERSIONING_PATH: String = "cletv/versioning/v1/applications/cletv"
        const val APPS_PLUS_API_KEY = "YOUR_APPS_PLUS_API_KEY"

        /**
         * Network name prefixes, one for each key version.
         */
        const val KEY_V1_SSID_PREFIX = "cléTV"
        const val KEY_V2_SSID_PREFIX = "LaCléTV"

        const val INNOPIA_REMOTE_NAME_PREFIX = "tsRCU"
        const val INNOPIA_BLUETOOTH_MAC = "00:09:74:"

        const val INNOPIA_DESCRIPTION_NAME = "cléTV"
        const val INNOPIA_WIFI_BSSID = "00:09:74:"
        const val INNOPIA_HOTSPOT_BSSID = "02:09:74:"

        const val CAVIUM_DESCRIPTION_NAME = "CaviumOTT"
        /**
         * These Wi-Fi and hotspot prefixes are the same value, unlike the pair above, which differ
         * in the first octet.
         */
        const val CAVIUM_WIFI_BSSID = "18:83:BF:"
        const val CAVIUM_HOTSPOT_BSSID = "18:83:BF:"

        const val HELP_LOCAL_URL_V1 = "file:///android_asset/help/faq_v1.html"
        const val HELP_LOCAL_URL_V2 = "file:///android_asset/help/faq_v2.html"

        const val HELP_ONLINE_URL_V1 = "https://faq.example/TVReceiver/static/faq/faq_v1.html"
        const val HELP_ONLINE_URL_V2 = "https://faq.example/TVReceiver/static/faq/faq_v2.html"

        const val EMAIL_SUPPORT = "support@mail.example"
    }
}
