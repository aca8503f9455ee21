// Stand-in for the cast SDK's reference public settings (service org.ocast.settings.device).
package org.ocast.referencedriver.setting;

import static org.ocast.core.CallbackThreadHandler.callback;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.ocast.core.Link;
import org.ocast.core.PublicSettings;
import org.ocast.core.function.Consumer;
import org.ocast.core.setting.DeviceId;
import org.ocast.core.setting.GamepadEvent;
import org.ocast.core.setting.KeyPressed;
import org.ocast.core.setting.MouseEvent;
import org.ocast.core.setting.SettingReplyCode;
import org.ocast.core.setting.UpdateStatus;
import org.ocast.referencedriver.payload.CommandPayload;

/**
 * getUpdateStatus sends "getUpdateStatus" (no params) and reads the reply params
 * {"code": int, "state": str, "version": str, "progress": int}. The rest is not offered here.
 */
public class PublicSettingsImpl implements PublicSettings {

    public static final String SERVICE_SETTINGS_DEVICE = "org.ocast.settings.device";

    private final Link link;

    public PublicSettingsImpl(Link link) {
        this.link = link;
    }

    public static List<String> getAllServices() {
        return Collections.singletonList(SERVICE_SETTINGS_DEVICE);
    }

    @Override
    public void getUpdateStatus(Consumer<UpdateStatus> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload("settings", CommandPayload.encodeMessage(SERVICE_SETTINGS_DEVICE, "getUpdateStatus", new JSONObject()),
                callback(reply -> {
                    JSONObject params = CommandPayload.decodeMessage(reply.getReply());
                    onSuccess.accept(new UpdateStatus(params.getInt("code"), params.optString("state"),
                            params.optString("version"), params.optInt("progress", -1)));
                }), callback(onError));
    }

    @Override
    public void getDeviceID(Consumer<DeviceId> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(new DeviceId(SettingReplyCode.NOT_IMPLEMENTED.getCode(), null));
    }

    @Override
    public void sendKeyPressed(KeyPressed keyPressed, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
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
}
