/*
 * Immutable network name pair; GetWifi.decode builds one for each array entry and throws
 * JSONException instead if essid or bssid is missing.
 */
package com.orange.caviumdriver.settings.specific;

public class CaviumWifiInfo {
    private final String essid;
    private final String bssid;

    public CaviumWifiInfo(String essid, String bssid) {
        this.essid = essid;
        this.bssid = bssid;
    }

    public String getEssid() {
        return essid;
    }

    public String getBssid() {
        return bssid;
    }
}
