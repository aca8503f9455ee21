// Stand-in for the cast SDK's settings data: the key's Wi-Fi connection.
package org.ocast.core.setting;

public class WifiInfo {

    private final int code;
    private final String ssid;
    private final float frequency;
    private final int rssi;
    private final String ip;
    private final String mac;

    public WifiInfo(int code, String ssid, String bssid, float frequency, int rssi, String ip, String mac, String mode) {
        this.code = code;
        this.ssid = ssid;
        this.frequency = frequency;
        this.rssi = rssi;
        this.ip = ip;
        this.mac = mac;
    }

    public int getCode() {
        return code;
    }

    public String getSsid() {
        return ssid;
    }

    public float getFrequency() {
        return frequency;
    }

    public int getRssi() {
        return rssi;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }
}
