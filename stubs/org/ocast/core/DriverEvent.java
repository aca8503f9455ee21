// Stand-in for the cast SDK's event type a link hands to its driver.
package org.ocast.core;

import org.json.JSONObject;

public interface DriverEvent {
    String getDomain();

    JSONObject getData();
}
