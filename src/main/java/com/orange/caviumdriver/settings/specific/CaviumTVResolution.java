package com.orange.caviumdriver.settings.specific;

/**
 * Display resolutions; the constant name is the value sent and read back. UNKNOWN stands for any
 * other value.
 */
public enum CaviumTVResolution {
    AUTO,
    RES_720P,
    RES_1080P,
    UNKNOWN
}
