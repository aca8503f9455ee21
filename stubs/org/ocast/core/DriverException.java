// Stand-in for the cast SDK's driver error.
package org.ocast.core;

public class DriverException extends Exception {
    public DriverException(String message) {
        super(message);
    }
}
