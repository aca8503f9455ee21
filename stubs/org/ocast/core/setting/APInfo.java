// Stand-in for the cast SDK's settings data: a Wi-Fi access point.
package org.ocast.core.setting;

import java.util.Objects;

public class APInfo {

    private final String ssid;
    private final String bssid;
    private final int rssi;
    private final int security;

    /**
     * The stub takes frequency but drops it and has no getter for it, unlike the SDK class, which
     * keeps it.
     */
    public APInfo(String ssid, String bssid, float frequency, int rssi, int security) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.rssi = rssi;
        this.security = security;
    }

    public String getSsid() {
        return ssid;
    }

    public String getBssid() {
        return bssid;
    }

    public int getRssi() {
        return rssi;
    }

    public int getSecurity() {
        return security;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof APInfo)) {
            return false;
        }
        APInfo other = (APInfo) o;
        return Objects.equals(ssid, other.ssid)
                && Objects.equals(bssid, other.bssid)
                && rssi == other.rssi
                && security == other.security;
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid, bssid, rssi, security);
    }
}
