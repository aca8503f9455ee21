// Stand-in for the cast SDK's settings data: a key press sent to the device (a parameter type only).
package org.ocast.core.setting;

public class KeyPressed {
}
