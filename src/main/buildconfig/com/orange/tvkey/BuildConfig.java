/* What the Android build generates; filled in by Maven from pom.xml. */
package com.orange.tvkey;

public final class BuildConfig {
    public static final boolean DEBUG = "${buildconfig.buildType}".equals("debug");
    public static final String APPLICATION_ID = "com.orange.tvkey";
    public static final String BUILD_TYPE = "${buildconfig.buildType}";
    public static final int VERSION_CODE = ${buildconfig.versionCode};
    public static final String VERSION_NAME = "${project.version}";
    /** The client keystore's password, in the encoded form CastTools reads. */
    public static final String HPW = "${buildconfig.hpw}";
}
