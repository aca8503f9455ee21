// Stand-in for the cast SDK's reply to a command sent on a link.
package org.ocast.core;

import org.json.JSONObject;

public interface Reply {
    String getStatus();

    JSONObject getReply();
}
