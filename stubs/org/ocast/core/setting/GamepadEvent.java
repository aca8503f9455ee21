// Stand-in for the cast SDK's settings data: a gamepad event sent to the device (a parameter type only).
package org.ocast.core.setting;

public class GamepadEvent {
}
