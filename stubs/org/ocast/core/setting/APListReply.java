// Stand-in for the cast SDK's settings data: a list of access points.
package org.ocast.core.setting;

import java.util.List;

public class APListReply {

    private final int code;
    private final List<APInfo> apList;

    public APListReply(int code, List<APInfo> apList) {
        this.code = code;
        this.apList = apList;
    }

    public int getCode() {
        return code;
    }

    public List<APInfo> getAPList() {
        return apList;
    }
}
