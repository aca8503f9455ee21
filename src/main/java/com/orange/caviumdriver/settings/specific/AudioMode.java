package com.orange.caviumdriver.settings.specific;

/**
 * Audio output modes; the constant name is the value sent.
 */
public enum AudioMode {
    PCM,
    PASSTHROUGH
}
