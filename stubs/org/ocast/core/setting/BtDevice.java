// Stand-in for the cast SDK's settings data: a Bluetooth device seen by the key.
package org.ocast.core.setting;

import java.util.List;
import java.util.Objects;

public class BtDevice {

    private final String name;
    private final String mac;
    private final List<String> profile;
    private final String state;
    private final int battery;

    /**
     * The stub takes cod but drops it and has no getter for it, unlike the SDK class, which keeps
     * it.
     */
    public BtDevice(String name, String mac, String cod, List<String> profile, String state, int battery) {
        this.name = name;
        this.mac = mac;
        this.profile = profile;
        this.state = state;
        this.battery = battery;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public List<String> getProfile() {
        return profile;
    }

    public String getState() {
        return state;
    }

    public int getBattery() {
        return battery;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BtDevice)) {
            return false;
        }
        BtDevice other = (BtDevice) o;
        return Objects.equals(name, other.name)
                && Objects.equals(mac, other.mac)
                && Objects.equals(profile, other.profile)
                && Objects.equals(state, other.state)
                && battery == other.battery;
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, mac, profile, state, battery);
    }
}
