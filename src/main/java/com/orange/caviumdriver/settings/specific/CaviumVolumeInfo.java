package com.orange.caviumdriver.settings.specific;

/**
 * Immutable volume level and mute state. GetVolume supplies -1 for a missing volume.
 */
public class CaviumVolumeInfo {
    private final int volume;
    private final boolean mute;

    public CaviumVolumeInfo(int volume, boolean mute) {
        this.volume = volume;
        this.mute = mute;
    }

    public int getVolume() {
        return volume;
    }

    public boolean isMute() {
        return mute;
    }
}
