/*
 * Implements the public settings calls over a Link. Only getDeviceID sends a request: it goes to
 * the settings domain, and the reply is decoded with GetDeviceID. The other calls answer at once
 * with NOT_IMPLEMENTED.
 */
package com.orange.caviumdriver.settings;

import static org.ocast.core.CallbackThreadHandler.callback;

import org.ocast.core.Link;
import org.ocast.core.PublicSettings;
import org.ocast.core.function.Consumer;
import org.ocast.core.setting.DeviceId;
import org.ocast.core.setting.GamepadEvent;
import org.ocast.core.setting.KeyPressed;
import org.ocast.core.setting.MouseEvent;
import org.ocast.core.setting.SettingReplyCode;
import org.ocast.core.setting.UpdateStatus;

/**
 * Like PrivateSettingsImpl, it keeps only a final link and delivers results through consumers.
 */
public class PublicSettingsImpl implements PublicSettings {

    private static final String DOMAIN_SETTINGS = "settings";

    private final Link link;

    public PublicSettingsImpl(Link link) {
        this.link = link;
    }

    @Override
    public void getDeviceID(Consumer<DeviceId> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetDeviceID.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetDeviceID.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    @Override
    public void getUpdateStatus(Consumer<UpdateStatus> onSuccess, Consumer<Throwable> onError ) {
        // The status is reported as NOT_IMPLEMENTED with the remaining fields null or -1,
        // synchronously and without using the link.
        onSuccess.accept(new UpdateStatus(SettingReplyCode.NOT_IMPLEMENTED.getCode(), null, null, -1));
    }

    @Override
    public void sendKeyPressed(KeyPressed keyPressed, Consumer<Integer> onSuccess, Consumer<Throwable> onError ) {
        // Key, mouse and gamepad events are not forwarded; each returns NOT_IMPLEMENTED
        // immediately.
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    @Override
    public void sendMouseEvent(MouseEvent mouseEvent, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    @Override
    public void sendGamepadEvent(GamepadEvent gamepadEvent, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    // Rethrows any throwable from a callback without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        // Same erased-cast rethrow as in PrivateSettingsImpl, so the method never returns
        // normally.
        throw (T) t;
    }

}
