/*
 * Holds string constants named for Bluetooth commands, pairing states, a device profile, events
 * and Wi-Fi reply codes.
 */
package com.orange.tvkey.ocast

interface OcastConst {
    companion object {
        const val BLUETOOTH_COMMAND_PAIR = "pair"
        const val BLUETOOTH_COMMAND_UNPAIR = "unpair"
        const val BLUETOOTH_COMMAND_CONNECT = "connect"
        const val BLUETOOTH_COMMAND_DISCONNECT = "disconnect"
        const val BLUETOOTH_COMMAND_SET_AP = "setAP"
        const val BLUETOOTH_COMMAND_GET_AP_PINCODE = "getAPPinCode"
        const val BLUETOOTH_COMMAND_SCAN_APS = "scanAPs"

        const val BLUETOOTH_STATE_PAIRED = "paired"
        const val BLUETOOTH_STATE_CONNECTED = "connected"
        const val BLUETOOTH_STATE_UNPAIRED = "unpaired"
        const val BLUETOOTH_STATE_REMOVED = "remove"

        const val BLUETOOTH_REMOTE_PROFILE = "Human Interface Device"

        /**
         * These event names repeat the text of the matching BLUETOOTH_COMMAND_ values, so a string
         * alone cannot tell a command from an event.
         */
        const val BLUETOOTH_EVENT_GET_AP_PINCODE = "getAPPinCode"
        const val BLUETOOTH_EVENT_SET_AP = "setAP"
        const val BLUETOOTH_EVENT_SCAN_APS = "scanAPs"
        const val BLUETOOTH_EVENT_WIFI_CONNECTION_STATUS = "wifiConnectionStatus"

        /**
         * Failures share the ko_ prefix, and ko_ap_wrong_pw also starts with ko_ap, so a prefix
         * test on ko_ap matches both codes.
         */
        const val BLUETOOTH_REPLY_WIFI_OK = "ok"
        const val BLUETOOTH_REPLY_WIFI_KO_ASSOC = "ko_assoc"
        const val BLUETOOTH_REPLY_WIFI_KO_IP = "ko_ip"
        const val BLUETOOTH_REPLY_WIFI_KO_WPS = "ko_wps"
        const val BLUETOOTH_REPLY_WIFI_KO_AP = "ko_ap"
        const val BLUETOOTH_REPLY_WIFI_WRONG_PASSWORD = "ko_ap_wrong_pw"
    }
}
