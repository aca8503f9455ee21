/*
 * Immutable audio and subtitle language pair built by GetLanguagePreferences.decode; a key absent
 * from the reply arrives as an empty string, not null.
 */
package com.orange.caviumdriver.settings.specific;

public class CaviumLanguagePreferencesInfo {
    private final String audio;
    private final String subtitle;

    public CaviumLanguagePreferencesInfo(String audio, String subtitle) {
        this.audio = audio;
        this.subtitle = subtitle;
    }

    public String getAudio() {
        return audio;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
