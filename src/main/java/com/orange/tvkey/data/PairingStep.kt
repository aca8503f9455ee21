/*
 * Named pairing stages: NONE plus four steps such as WIFI_SCAN and PIN_CODE.
 */
package com.orange.tvkey.data

enum class PairingStep {
    NONE,
    WIFI_SCAN,
    PIN_CODE,
    AP_SCAN_ON_KEY,
    WIFI_PASSWORD
}
