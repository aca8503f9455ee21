/*
 * Implements the private settings calls over one Link. Each supported call builds a JSON command
 * with a small encoder class and sends it to a domain name through sendPayload. The reply reaches
 * onSuccess either as an object built by that command's decode or as a status value. Decoders
 * declare the checked JSONException, so each success lambda catches any throwable and rethrows it
 * unchecked through throwUnchecked. Calls the device side does not support are answered at once
 * with NOT_IMPLEMENTED and never touch the link. Public methods outside the interface cover
 * device-specific settings and pass the raw reply status string back rather than a wrapped integer
 * code.
 */
package com.orange.caviumdriver.settings;

import static com.orange.caviumdriver.payload.CaviumReplyPayload.wrapStatusCode;
import static org.ocast.core.CallbackThreadHandler.callback;

import com.orange.caviumdriver.settings.specific.AudioMode;
import com.orange.caviumdriver.settings.specific.CaviumLanguagePreferencesInfo;
import com.orange.caviumdriver.settings.specific.CaviumMonitorInfo;
import com.orange.caviumdriver.settings.specific.CaviumTVResolution;
import com.orange.caviumdriver.settings.specific.CaviumVolumeInfo;
import com.orange.caviumdriver.settings.specific.CaviumWifiInfo;
import com.orange.caviumdriver.settings.specific.GetAdapterName;
import com.orange.caviumdriver.settings.specific.GetDisplayResolution;
import com.orange.caviumdriver.settings.specific.GetLanguagePreferences;
import com.orange.caviumdriver.settings.specific.GetMonitorInfo;
import com.orange.caviumdriver.settings.specific.GetPlayerStatusInfo;
import com.orange.caviumdriver.settings.specific.GetTimeZone;
import com.orange.caviumdriver.settings.specific.GetVolume;
import com.orange.caviumdriver.settings.specific.GetWifi;
import com.orange.caviumdriver.settings.specific.Mute;
import com.orange.caviumdriver.settings.specific.PlayerStatusInfo;
import com.orange.caviumdriver.settings.specific.SetAudioMode;
import com.orange.caviumdriver.settings.specific.SetCustomerId;
import com.orange.caviumdriver.settings.specific.SetDisplayResolution;
import com.orange.caviumdriver.settings.specific.SetLanguagePreferences;
import com.orange.caviumdriver.settings.specific.SetStandByTime;
import com.orange.caviumdriver.settings.specific.SetTimeZone;
import com.orange.caviumdriver.settings.specific.SetVolume;

import java.util.List;

import org.ocast.core.Link;
import org.ocast.core.PrivateSettings;
import org.ocast.core.function.Consumer;
import org.ocast.core.media.ReplyStatus;
import org.ocast.core.setting.APListReply;
import org.ocast.core.setting.BtDeviceList;
import org.ocast.core.setting.CheckStickReply;
import org.ocast.core.setting.DebugData;
import org.ocast.core.setting.DeviceInfo;
import org.ocast.core.setting.HdmiInfo;
import org.ocast.core.setting.NetworkInfo;
import org.ocast.core.setting.PinCode;
import org.ocast.core.setting.SendCommandReply;
import org.ocast.core.setting.SettingReplyCode;
import org.ocast.core.setting.UpdateStatus;
import org.ocast.core.setting.VersionInfo;
import org.ocast.core.setting.WifiInfo;

/**
 * Holds no mutable state besides the final link, and every result is delivered through the
 * onSuccess or onError consumers rather than returned.
 */
public class PrivateSettingsImpl implements PrivateSettings {

    /**
     * Domain names passed as the first argument of sendPayload: settings is used by almost every
     * request, player only by getPlayerStatus and update only by getUpdateStatus.
     */
    public static final String DOMAIN_SETTINGS = "settings";
    public static final String DOMAIN_PLAYER = "player";
    public static final String DOMAIN_UPDATE = "update";

    /**
     * Carries every request this class sends; it is set once in the constructor and never
     * replaced.
     */
    private final Link link;

    public PrivateSettingsImpl(Link link) {
        this.link = link;
    }

    @Override
    public void scanAPs(int pinCode, Consumer<APListReply> onSuccess, Consumer<Throwable> onError) {
        // The pinCode argument is not part of the request, since ScanAPs.encode takes no
        // parameters and the scanWifi command is sent bare.
        link.sendPayload(DOMAIN_SETTINGS, ScanAPs.encode(),
                         callback(rep -> {
                             // The Consumer lambda cannot throw JSONException, so anything thrown
                             // by decoding or by onSuccess itself is caught here.
                             try {
                                 onSuccess.accept(ScanAPs.decode(rep));
                             } catch (Throwable t) {
                                 // The throwable leaves the success callback unchanged and is not
                                 // passed to onError by this code; the throw keyword only
                                 // satisfies the compiler, because throwUnchecked never returns
                                 // normally.
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    @Override
    public void getAPList(Consumer<APListReply> onSuccess, Consumer<Throwable> onError) {
        // Listing access points is the same scan with a pin of 0, and because scanAPs ignores the
        // pin, both calls send an identical request.
        scanAPs(0, onSuccess, onError);
    }

    @Override
    public void setDeviceName(String deviceName, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        // The name travels under the setAdapterName command, and the reply's status goes through
        // wrapStatusCode so onSuccess receives an integer code.
        link.sendPayload(DOMAIN_SETTINGS, SetDeviceName.encode(deviceName),
                         callback(rep -> onSuccess.accept(wrapStatusCode(rep.getStatus()))),
                         callback(onError));
    }

    @Override
    public void remAP(String ssid, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        // Removes a stored network by essid; no reply body is decoded, and only the wrapped status
        // code is reported.
        link.sendPayload(DOMAIN_SETTINGS, RemAP.encode(ssid),
                         callback(rep -> {onSuccess.accept(wrapStatusCode(rep.getStatus()));}),
                         callback(onError));
    }

    /**
     * Only ssid and password go into the request, sent as essid and password.
     */
    @Override
    public void setAP(String ssid, String password, String bssid, int security, int pinCode, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        // An error on this request is reported to the caller as success.
        link.sendPayload(DOMAIN_SETTINGS, SetWifi.encode(ssid, password),
                         callback(rep -> onSuccess.accept(wrapStatusCode(rep.getStatus()))),
                         callback(error -> { onSuccess.accept(ReplyStatus.SUCCESS.getCode()); }));
    }

    @Override
    public void pbWPS(int pinCode, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        // Starts push-button WPS with the wpsPbc command; as in scanAPs, the pinCode argument is
        // not sent.
        link.sendPayload(DOMAIN_SETTINGS, WPSPbc.encode(),
                         callback(rep -> onSuccess.accept(wrapStatusCode(rep.getStatus()))),
                         callback(onError));
    }

    @Override
    public void getWifiInfo(Consumer<WifiInfo> onSuccess, Consumer<Throwable> onError) {
        // Follows the same request-and-decode pattern as scanAPs, so a malformed reply surfaces as
        // a throwable from the success callback rather than through onError.
        link.sendPayload(DOMAIN_SETTINGS, GetWifiInfo.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetWifiInfo.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    @Override
    public void getNetworkInfo(Consumer<NetworkInfo> onSuccess, Consumer<Throwable> onError) {
        // Network details come from the GetNetworkInfo command in the settings domain and are
        // decoded the same way.
        link.sendPayload(DOMAIN_SETTINGS, GetNetworkInfo.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetNetworkInfo.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    @Override
    public void getInfo(Consumer<VersionInfo> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetInfo.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetInfo.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    @Override
    public void reboot(Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        // Sends the parameterless rebootDongle command and reports only the reply status as an
        // integer code.
        link.sendPayload(DOMAIN_SETTINGS, Reboot.encode(),
                         callback(rep -> onSuccess.accept(wrapStatusCode(rep.getStatus()))),
                         callback(onError));
    }

    @Override
    public void getDeviceInfo(Consumer<DeviceInfo> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetDeviceInfo.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetDeviceInfo.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    @Override
    public void reset(Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        // Unsupported here, so the NOT_IMPLEMENTED code goes straight to onSuccess on the caller's
        // thread without the callback wrapper. onError is never called and nothing is sent over
        // the link.
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    @Override
    public void checkStick(int op, Consumer<CheckStickReply> onSuccess, Consumer<Throwable> onError) {
        // The NOT_IMPLEMENTED answer is given at once, wrapped in a reply object whose second
        // field is -1.
        onSuccess.accept(new CheckStickReply(SettingReplyCode.NOT_IMPLEMENTED.getCode(), -1));
    }

    @Override
    public void checkHdmi(Consumer<HdmiInfo> onSuccess, Consumer<Throwable> onError) {
        // HdmiInfo carries the NOT_IMPLEMENTED code, with every other field null or false.
        onSuccess.accept(new HdmiInfo(SettingReplyCode.NOT_IMPLEMENTED.getCode(), null, null, null, false, null, false));
    }

    @Override
    public void getDebugData(Consumer<DebugData> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(new DebugData(SettingReplyCode.NOT_IMPLEMENTED.getCode(), null));
    }

    /**
     * Discovery, pin entry, device listing, filtering and command sending below all follow the
     * same immediate NOT_IMPLEMENTED pattern, with any object fields left null or -1.
     */
    @Override
    public void startDiscovery(List<String> profiles, int timeout, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    @Override
    public void stopDiscovery(Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    @Override
    public void sendPinCode(String pinCode, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    @Override
    public void getDevices(List<String> profiles, Consumer<BtDeviceList> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(new BtDeviceList(SettingReplyCode.NOT_IMPLEMENTED.getCode(), null));
    }

    @Override
    public void filterServices(Boolean enable, Consumer<Integer> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(SettingReplyCode.NOT_IMPLEMENTED.getCode());
    }

    @Override
    public void sendCommand(String cmd, String mac, Consumer<SendCommandReply> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(new SendCommandReply(SettingReplyCode.NOT_IMPLEMENTED.getCode(), null));
    }

    @Override
    public void getAPPinCode(Consumer<PinCode> onSuccess, Consumer<Throwable> onError) {
        onSuccess.accept(new PinCode(SettingReplyCode.NOT_IMPLEMENTED.getCode(), -1));
    }

    /**
     * This is not an interface override. It queries the update domain, whereas
     * PublicSettingsImpl.getUpdateStatus only answers NOT_IMPLEMENTED.
     */
    public void getUpdateStatus(Consumer<UpdateStatus> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_UPDATE, GetUpdateStatus.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetUpdateStatus.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    /**
     * This setter and the others below pass rep.getStatus() to onSuccess as the raw status string
     * without wrapStatusCode, so callers compare strings rather than integer codes.
     */
    public void setVolume(int volume, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, SetVolume.encode(volume),
                         callback(rep -> onSuccess.accept(rep.getStatus())),
                         callback(onError));
    }

    /**
     * Delivers the CaviumVolumeInfo built by GetVolume.decode; decode failures propagate from the
     * success callback as in scanAPs.
     */
    public void getVolume(Consumer<CaviumVolumeInfo> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetVolume.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetVolume.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    /**
     * Takes no value to set; the Boolean handed to onSuccess is whatever Mute.decode reads from
     * the reply.
     */
    public void mute(Consumer<Boolean> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, Mute.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(Mute.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    /**
     * Delivers the adapter name as a String decoded from the reply.
     */
    public void getAdapterName(Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetAdapterName.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetAdapterName.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    /**
     * The resolution value is serialised by SetDisplayResolution.encode, and the reply status
     * string is passed through as it is.
     */
    public void setDisplayResolution(CaviumTVResolution resolution, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, SetDisplayResolution.encode(resolution),
                         callback(rep -> onSuccess.accept(rep.getStatus())),
                         callback(onError));
    }

    /**
     * Reads the current resolution back as a CaviumTVResolution decoded from the reply.
     */
    public void getDisplayResolution(Consumer<CaviumTVResolution> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetDisplayResolution.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetDisplayResolution.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    /**
     * The time goes to SetStandByTime.encode unchanged, with no range check in this method.
     */
    public void setStandByTime(int time, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, SetStandByTime.encode(time),
                         callback(rep -> onSuccess.accept(rep.getStatus())),
                         callback(onError));
    }

    /**
     * Both the preferred language and the application language go out in one request, and a single
     * status string comes back for the pair.
     */
    public void setLanguagePrefrences(String preferredL, String appL, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, SetLanguagePreferences.encode(preferredL, appL),
                         callback(rep -> onSuccess.accept(rep.getStatus())),
                         callback(onError));
    }

    /**
     * Returns both language values together in one CaviumLanguagePreferencesInfo.
     */
    public void getLanguagePrefrences(Consumer<CaviumLanguagePreferencesInfo> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetLanguagePreferences.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetLanguagePreferences.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    /**
     * The zone string is forwarded without validation, so the device's status string is the only
     * feedback on a bad value.
     */
    public void setTimeZone(String zone, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, SetTimeZone.encode(zone),
                         callback(rep -> onSuccess.accept(rep.getStatus())),
                         callback(onError));
    }

    /**
     * Delivers the zone as a String decoded from the reply.
     */
    public void getTimeZone(Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetTimeZone.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetTimeZone.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));
    }

    /**
     * Monitor details are decoded into CaviumMonitorInfo using the same catch-and-rethrow
     * handling.
     */
    public void getMonitorInfo(Consumer<CaviumMonitorInfo> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetMonitorInfo.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetMonitorInfo.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));

    }

    /**
     * The AudioMode value is serialised by SetAudioMode.encode; only the raw status string comes
     * back.
     */
    public void setAudioMode(AudioMode mode, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, SetAudioMode.encode(mode),
                         callback(rep -> onSuccess.accept(rep.getStatus())),
                         callback(onError));
    }

    /**
     * The customer id is forwarded as given, and the raw status string is returned.
     */
    public void setCustomerId(String customerId, Consumer<String> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, SetCustomerId.encode(customerId),
                         callback(rep -> onSuccess.accept(rep.getStatus())),
                         callback(onError));
    }

    /**
     * Unlike scanAPs, this delivers a plain list of CaviumWifiInfo entries with no status code
     * attached.
     */
    public void getWifi(Consumer<List<CaviumWifiInfo>> onSuccess, Consumer<Throwable> onError) {
        link.sendPayload(DOMAIN_SETTINGS, GetWifi.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetWifi.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));

    }

    public void getPlayerStatus(Consumer<PlayerStatusInfo> onSuccess, Consumer<Throwable> onError) {
        // This is the only request sent to the player domain.
        link.sendPayload(DOMAIN_PLAYER, GetPlayerStatusInfo.encode(),
                         callback(rep -> {
                             try {
                                 onSuccess.accept(GetPlayerStatusInfo.decode(rep));
                             } catch (Throwable t) {
                                 throw throwUnchecked(t);
                             }
                         }),
                         callback(onError));

    }

    // Rethrows any throwable from a callback without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable t) throws T {
        // The cast to T is unchecked and erased, so at runtime the original throwable propagates
        // unchanged even if it is checked. The RuntimeException return type lets callers write
        // throw throwUnchecked(t) so the compiler treats the lambda as ending there.
        throw (T) t;
    }

}
