// Stand-in for the cast SDK's settings data: the key's access point PIN.
package org.ocast.core.setting;

public class PinCode {

    private final int code;
    private final int pinCode;

    public PinCode(int code, int pinCode) {
        this.code = code;
        this.pinCode = pinCode;
    }

    public int getCode() {
        return code;
    }

    public int getPinCode() {
        return pinCode;
    }
}
