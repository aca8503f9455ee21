// Stand-in for the cast SDK's settings data: the key's network state.
package org.ocast.core.setting;

public class NetworkInfo {

    private final int code;
    private final int rate;

    public NetworkInfo(int code, String ip, String mac, int rate) {
        this.code = code;
        this.rate = rate;
    }

    public int getCode() {
        return code;
    }

    public int getRate() {
        return rate;
    }
}
