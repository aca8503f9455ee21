// Stand-in for the cast SDK's logger names.
package org.ocast.core;

public final class LogTag {
    public static final String LINK = "org.ocast.link";

    private LogTag() {
    }
}
