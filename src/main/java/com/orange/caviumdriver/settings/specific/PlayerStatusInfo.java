/*
 * Immutable player snapshot built by GetPlayerStatusInfo.decode; a missing state becomes an empty
 * string, and a missing duration, position or bitrate becomes 0, so zero may also mean absent.
 */
package com.orange.caviumdriver.settings.specific;

public class PlayerStatusInfo {
    private final String state;
    private final int duration;
    private final int position;
    private final int bitrate;

    public PlayerStatusInfo(String state, int duration, int position, int bitrate) {
        this.state = state;
        this.duration = duration;
        this.position = position;
        this.bitrate = bitrate;
    }

    public String getState() {
        return state;
    }

    public int getDuration() {
        return duration;
    }

    public int getPosition() {
        return position;
    }

    public int getBitrate() {
        return bitrate;
    }
}
