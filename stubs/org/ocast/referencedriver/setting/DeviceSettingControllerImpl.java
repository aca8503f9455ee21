// Stand-in for the cast SDK's reference update-status stream (event "updateStatus" of org.ocast.settings.device).
package org.ocast.referencedriver.setting;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;
import org.ocast.core.setting.DeviceSettingController;
import org.ocast.core.setting.SettingReplyCode;
import org.ocast.core.setting.UpdateStatus;

/** Event params {"state": str, "version": str, "progress": int}, all required. */
public class DeviceSettingControllerImpl extends DeviceSettingController {

    public DeviceSettingControllerImpl(DeviceSettingControllerListener listener) {
        super(PublicSettingsImpl.SERVICE_SETTINGS_DEVICE, listener);
    }

    @Override
    public void onMessage(JSONObject message) {
        try {
            SettingEvent event = SettingEvent.decode(message);
            if ("updateStatus".equals(event.getName())) {
                JSONObject params = event.getParams();
                listener.onUpdateStatus(new UpdateStatus(SettingReplyCode.SUCCESS.getCode(), params.getString("state"),
                        params.getString("version"), params.getInt("progress")));
            }
        } catch (JSONException e) {
            Logger.getLogger(getServiceName()).log(Level.WARNING, "could not parse message", e);
        }
    }
}
