// Stand-in for the cast SDK's description of a discovered device.
package org.ocast.core;

import java.net.URI;

public class Device {

    private final String uuid;
    private final String friendlyName;
    private final String manufacturer;
    private final String modelName;
    private final URI dialURI;

    public Device(String uuid, String friendlyName, String manufacturer, String modelName, URI dialURI) {
        this.uuid = uuid;
        this.friendlyName = friendlyName;
        this.manufacturer = manufacturer;
        this.modelName = modelName;
        this.dialURI = dialURI;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    /** The DIAL application URL; its host is the device's address. */
    public URI getDialURI() {
        return dialURI;
    }
}
