// Stand-in for the cast SDK's public (unauthenticated) device settings.
package org.ocast.core;

import org.ocast.core.function.Consumer;
import org.ocast.core.setting.DeviceId;
import org.ocast.core.setting.GamepadEvent;
import org.ocast.core.setting.KeyPressed;
import org.ocast.core.setting.MouseEvent;
import org.ocast.core.setting.UpdateStatus;

public interface PublicSettings {
    void getDeviceID(Consumer<DeviceId> onSuccess, Consumer<Throwable> onError);

    void getUpdateStatus(Consumer<UpdateStatus> onSuccess, Consumer<Throwable> onError);

    void sendKeyPressed(KeyPressed keyPressed, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void sendMouseEvent(MouseEvent mouseEvent, Consumer<Integer> onSuccess, Consumer<Throwable> onError);

    void sendGamepadEvent(GamepadEvent gamepadEvent, Consumer<Integer> onSuccess, Consumer<Throwable> onError);
}
