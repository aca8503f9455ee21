/*
 * Wraps the Android support MediaRouter to find OCast routes, keep one CastDevice per route id and
 * send settings requests to the device behind the selected route. Discovery registers
 * MediaRouterCallBackImpl with an active scan, and its callbacks create or release entries in
 * castDevices and pass route events on to every CastListener. Each settings call wraps the
 * caller's callbacks in an action object and hands it to getSelectedPrivateSettings or
 * getSelectedPublicSettings. Those look up the selected device on the main thread and report an
 * unknown error when there is none. Device events come back through the three controller
 * interfaces this class implements and are fanned out to the registered lists, and every listener
 * call is dispatched through executeOnMainThread.
 */
package com.orange.tvkey.ocast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.support.v7.media.MediaRouteProvider
import android.support.v7.media.MediaRouteSelector
import android.support.v7.media.MediaRouter
import android.support.v7.media.MediaRouter.RouteInfo
import com.orange.blanko.tool.Tools
import com.orange.caviumdriver.CaviumDriver
import com.orange.caviumdriver.settings.specific.PlayerStatusInfo
import com.orange.innopiadriver.InnopiaDriver
import com.orange.tvkey.AppConfig
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.extension.UpdateStateEnum
import com.orange.tvkey.extension.updateState
import com.orange.tvkey.ocast.CastDevice.DeviceSecureSettingControllerListener
import com.orange.tvkey.ocast.CastDevice.DeviceSettingControllerListener
import com.orange.tvkey.tool.AnalyticsTools
import java.util.Collections
import org.ocast.core.CallbackThreadHandler
import org.ocast.core.Device
import org.ocast.core.DeviceManager
import org.ocast.core.PrivateSettings
import org.ocast.core.PublicSettings
import org.ocast.core.function.CallbackWrapper
import org.ocast.core.setting.APInfo
import org.ocast.core.setting.BtDevice
import org.ocast.core.setting.CheckStickReply
import org.ocast.core.setting.DebugData
import org.ocast.core.setting.DeviceInfo
import org.ocast.core.setting.HdmiInfo
import org.ocast.core.setting.NetworkInfo
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus
import org.ocast.core.setting.VersionInfo
import org.ocast.core.setting.WifiInfo
import org.ocast.mediaroute.MediaRouteDevice
import org.ocast.mediaroute.OCastRouteHelper
import timber.log.Timber

/**
 * Implements the three controller listener interfaces itself because each CastDevice is built with
 * this manager as its first argument. Each callback is forwarded to the matching registered list.
 */
class CastManager(private val context: Context, internal val analyticsTools: AnalyticsTools) : CastDevice.BluetoothSecureSettingControllerListener, DeviceSettingControllerListener, DeviceSecureSettingControllerListener, ICastManager {
    /**
     * Flipped at once while the router call is deferred, so repeated start or stop calls add or
     * remove the callback only once.
     */
    private var discoveryStarted = false
    /**
     * Set by a block that init runs through executeOnMainThread, so it stays null until that block
     * runs when the manager is built off the main thread. Every use goes through ?. and does
     * nothing in the meantime.
     */
    private var mediaRouter: MediaRouter? = null
    private val mediaRouterCallBack = MediaRouterCallBackImpl()
    /**
     * Keyed by route id. Filled by createCastDevice and emptied by removeDevice and onDestroy, and
     * read from router callbacks and main-thread blocks.
     */
    private var castDevices: MutableMap<String, CastDevice> = LinkedHashMap()

    /**
     * Synchronized so that add and remove can be called from any thread.
     */
    internal var castListeners: MutableSet<CastListener> = Collections.synchronizedSet(mutableSetOf())
    /**
     * This list and the two below are plain ArrayLists fed only by the register and unregister
     * methods.
     */
    private val deviceSettingControllerListener: MutableList<DeviceSettingControllerListener> = ArrayList()
    private val bluetoothSecureSettingControllerListener: MutableList<CastDevice.BluetoothSecureSettingControllerListener> = ArrayList()
    private val deviceSecureSettingControllerListener: MutableList<DeviceSecureSettingControllerListener> = ArrayList()
    private val handlerUI = Handler(Looper.getMainLooper())
    /**
     * Assigned at the end of init, and used by every route filter in this class.
     */
    private var mediaRouteOrangeSelector: MediaRouteSelector

    /**
     * When nothing is selected the router reports its default route, so this can be a route with
     * no CastDevice. It is null only while mediaRouter is unset.
     */
    override val selectedKey: RouteInfo?
        get() = mediaRouter?.selectedRoute

    override val selectedKeyType: KeyTypeEnum
        get() = getKeyType(selectedKey)

    /**
     * Null when the selected route has no entry, for example the default route or a route whose
     * device failed to initialise and was removed.
     */
    internal val selectedCastDevice: CastDevice?
        get() = selectedKey?.let { castDevices[it.id] }

    /**
     * Keeps routes that are not the default, are enabled and match the selector, then sorts them
     * by name. For example, routes "B", "A" and the default give ["A", "B"]. The list is empty
     * while the router is unset.
     */
    override val keyList: List<RouteInfo>
        get() = mediaRouter?.routes?.asSequence()?.filter { !it.isDefault && it.isEnabled && it.matchesSelector(mediaRouteOrangeSelector)}?.sortedBy { it.name }?.toList() ?: listOf()

    /**
     * Drops keys whose DIAL host is the AP-mode address. A route with no device extra counts as
     * paired because isKeyInAPMode returns false for it.
     */
    override val pairedKeyList: List<RouteInfo>
        get() {
            val pairedKeyList: MutableList<RouteInfo> = ArrayList()
            for (key in keyList) {
                if (!isKeyInAPMode(key)) {
                    pairedKeyList.add(key)
                }
            }
            return pairedKeyList
        }

    /**
     * Maps the route description text to a type. A null route or any other description gives
     * UNKNOWN.
     */
    override fun getKeyType(routeInfo: RouteInfo?): KeyTypeEnum {
        return when (routeInfo?.description) {
            AppConfig.CAVIUM_DESCRIPTION_NAME -> KeyTypeEnum.V1
            AppConfig.INNOPIA_DESCRIPTION_NAME -> KeyTypeEnum.V2
            else -> KeyTypeEnum.UNKNOWN
        }
    }

    /**
     * Rebuilds a Device from the route extras on each call, and is true only when its DIAL URI
     * host equals the AP-mode address.
     */
    override fun isKeyInAPMode(routeInfo: RouteInfo?): Boolean {
        return getDeviceFromMediaRoute(routeInfo)?.let { it.dialURI.host == AppConfig.KEY_IP_ADDRESS_IN_AP_MODE } ?: false
    }

    /**
     * The elvis operator binds tighter than ==, so with no router the route id is compared with
     * false, which gives false.
     */
    override fun isCurrentSelectedKey(routeInfo: RouteInfo?): Boolean {
        return routeInfo?.id == mediaRouter?.selectedRoute?.id ?: false
    }

    override fun clearKeys() {
        mediaRouter?.routes?.clear()

        // Remove current discovery to start later a new one
        restartDiscovery()
    }

    /**
     * With no router, each listener's block logs the error and then reports onKeyConnectingError,
     * so two listeners produce two log entries.
     */
    override fun selectKey(routeInfo: RouteInfo) {
        mediaRouter?.selectRoute(routeInfo) ?: sendEvent(castListeners) { listener: CastListener ->
            Timber.d( "onKeyConnectingError = Media router null ? ")
            analyticsTools.logError("CTA03")
            listener.onKeyConnectingError(routeInfo)
        }
    }

    /**
     * Selecting the default route makes the router unselect the current route, which reaches
     * onRouteUnselected below.
     */
    override fun unselectKey() {
        mediaRouter?.let {
            it.selectRoute(MediaRouter.getInstance(context).defaultRoute)
        }
    }

    override fun addListener(listener: CastListener) {
        castListeners.add(listener)
    }

    override fun removeListener(listener: CastListener) {
        castListeners.remove(listener)
    }

    /**
     * Both calls update discoveryStarted synchronously, so the pair always ends with a fresh
     * callback. Their router calls run in order, either inline or through the same FIFO handler.
     */
    override fun restartDiscovery() {
        // Stop remaining discovery to start the new one
        stopDiscovery()
        startDiscovery()
    }

    override fun startDiscovery() {
        if (!discoveryStarted) {
            discoveryStarted = true
            // The active-scan flag asks providers to scan actively for as long as this callback
            // stays registered.
            executeOnMainThread { mediaRouter?.addCallback(mediaRouteOrangeSelector, mediaRouterCallBack, MediaRouter.CALLBACK_FLAG_PERFORM_ACTIVE_SCAN) }
        }
    }


    override fun stopDiscovery() {
        if (discoveryStarted) {
            discoveryStarted = false
            executeOnMainThread { mediaRouter?.removeCallback(mediaRouterCallBack) }
        }
    }

    override fun registerBluetoothSecureSettingController(listener: CastDevice.BluetoothSecureSettingControllerListener) {
        bluetoothSecureSettingControllerListener.add(listener)
    }

    override fun unregisterBluetoothSecureSettingController(listener: CastDevice.BluetoothSecureSettingControllerListener) {
        bluetoothSecureSettingControllerListener.remove(listener)
    }

    /**
     * Like the four Bluetooth callbacks below, this is delivered only when routeId is the selected
     * route at the moment the main-thread block runs.
     */
    override fun onBtDevice(routeId: String, btDevice: BtDevice?) {
        sendSelectedKeyEvent(bluetoothSecureSettingControllerListener, routeId) { it.onBtDevice(routeId, btDevice) }
    }

    override fun onBtAgent(routeId: String, mac: String?, type: String?, value: String?) {
        sendSelectedKeyEvent(bluetoothSecureSettingControllerListener, routeId) { it.onBtAgent(routeId, mac, type, value) }
    }

    override fun onKeyPressed(routeId: String, key: String?) {
        sendSelectedKeyEvent(bluetoothSecureSettingControllerListener, routeId) { it.onKeyPressed(routeId, key) }
    }

    override fun onMouseMoved(routeId: String, x: Int, y: Int) {
        sendSelectedKeyEvent(bluetoothSecureSettingControllerListener, routeId) { it.onMouseMoved(routeId, x, y) }
    }

    override fun onMouseClicked(routeId: String, key: String?) {
        sendSelectedKeyEvent(bluetoothSecureSettingControllerListener, routeId) { it.onMouseClicked(routeId, key) }
    }

    override fun registerDeviceSettingController(listener: DeviceSettingControllerListener) {
        deviceSettingControllerListener.add(listener)
    }

    override fun unregisterDeviceSettingController(listener: DeviceSettingControllerListener) {
        deviceSettingControllerListener.remove(listener)
    }

    /**
     * The error is logged only for the selected route, but the status goes to every device-setting
     * listener whatever route it came from.
     */
    override fun onUpdateStatus(routeId: String, updateStatus: UpdateStatus?) {
        // Check if status is error and if it's from current key
        if (updateStatus?.updateState == UpdateStateEnum.ERROR) {
            executeOnMainThread {
                if (routeId == selectedKey?.id) {
                    analyticsTools.logError("CTA06")
                }
            }
        }

        sendEvent(deviceSettingControllerListener) { it.onUpdateStatus(routeId, updateStatus) }
    }

    override fun registerDeviceSecureSettingController(listener: DeviceSecureSettingControllerListener) {
        deviceSecureSettingControllerListener.add(listener)
    }

    override fun unregisterDeviceSecureSettingController(listener: DeviceSecureSettingControllerListener) {
        deviceSecureSettingControllerListener.remove(listener)
    }

    /**
     * Filtered to the selected route, like nameChanged.
     */
    override fun powerAlert(routeId: String) {
        sendSelectedKeyEvent(deviceSecureSettingControllerListener, routeId) { it.powerAlert(routeId) }
    }

    override fun nameChanged(routeId: String, name: String?) {
        sendSelectedKeyEvent(deviceSecureSettingControllerListener, routeId) { it.nameChanged(routeId, name) }
    }

    /**
     * Empties all listener lists before releasing each device, then clears the map.
     */
    override fun onDestroy() {
        castListeners.clear()
        deviceSettingControllerListener.clear()
        bluetoothSecureSettingControllerListener.clear()
        deviceSecureSettingControllerListener.clear()
        castDevices.values.forEach(CastDevice::release)
        castDevices.clear()
    }

    /**
     * Stops discovery first, and RestartBtDiscoveryStep and RestartBtDiscoveryErrorHandler decide
     * what follows the stop.
     */
    override fun restartBluetoothDiscovery(onSuccess: () -> Unit, onError: (errorCode: Int) -> Unit) {
        stopBluetoothDiscovery(RestartBtDiscoveryStep(this, onSuccess, onError), RestartBtDiscoveryErrorHandler(this, onSuccess, onError))
    }

    /**
     * Each settings method from here on follows this pattern. The caller's callbacks go into an
     * action object that receives the PrivateSettings, and onError is also passed directly so that
     * a missing device still reaches the caller.
     */
    override fun stopBluetoothDiscovery(onSuccess: () -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(StopBluetoothDiscoveryAction(this, onSuccess, onError), onError)
    }

    /**
     * Not part of the overridden interface, so it is reachable only inside the module.
     */
    internal fun startBluetoothDiscovery(onSuccess: () -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(StartBluetoothDiscoveryAction(this, onSuccess, onError), onError)
    }

    override fun getBluetoothPairedDevices(onSuccess: (List<BtDevice>) -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(GetBluetoothPairedDevicesAction(this, onSuccess, onError), onError)
    }

    override fun checkHasPairedRemote(onSuccess: (Boolean) -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(CheckHasPairedRemoteLambda(this, onSuccess, onError), onError)
    }

    override fun sendBluetoothCommand(cmd: String, mac: String,
                             onSuccess: () -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(SendBluetoothCommandAction(this, cmd, mac, onSuccess, onError), onError)
    }

    override fun sendBluetoothPinCode(pinCode: String, onSuccess: () -> Unit,
                             onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(SendBluetoothPinCodeAction(this, pinCode, onSuccess, onError), onError)
    }

    override fun getAPList(onSuccess: (List<APInfo>) -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(GetApListAction(this, onSuccess, onError), onError)
    }

    /**
     * A null pinCode is passed through unchanged to the action.
     */
    override fun scanAPs(keyType: KeyTypeEnum, pinCode: Int?, onSuccess: (List<APInfo>) -> Unit,
                onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(ScanApsAction(this, pinCode, keyType, onSuccess, onError), onError)
    }

    override fun setAP(apInfo: APInfo, password: String, pinCode: Int?, onSuccess: () -> Unit,
              onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(SetApAction(this, apInfo, password, pinCode, onSuccess, onError), onError)
    }

    override fun pushButtonWPS(pinCode: Int?, onSuccess: () -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(PushButtonWpsAction(this, pinCode, onSuccess, onError), onError)
    }

    override fun removeAP(ssid: String, onSuccess: () -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(RemoveApAction(this, ssid, onSuccess, onError), onError)
    }

    override fun getAPPinCode(onSuccess: (Int) -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(GetApPinCodeAction(this, onSuccess, onError), onError)
    }

    override fun checkStick(op: Int, onSuccess: (CheckStickReply) -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(CheckStickLambda(this, op, onSuccess, onError), onError)
    }

    override fun checkHdmi(onSuccess: (HdmiInfo) -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(CheckHdmiLambda(this, onSuccess, onError), onError)
    }

    override fun getDebugData(onSuccess: (DebugData) -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(GetDebugDataAction(this, onSuccess, onError), onError)
    }

    override fun getWifiInfo(onSuccess: (WifiInfo) -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(WifiInfoLambda(this, onSuccess, onError), onError)
    }

    override fun getDeviceInfo(onSuccess: (DeviceInfo) -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(GetDeviceInfoAction(this, onSuccess, onError), onError)
    }

    override fun getVersionInfo(onSuccess: (VersionInfo) -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(VersionInfoLambda(this, onSuccess, onError), onError)
    }

    override fun setDeviceName(name: String, onSuccess: () -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(SetDeviceNameAction(this, name, onSuccess, onError), onError)
    }

    override fun filterServices(enable: Boolean?, onSuccess: () -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(FilterServicesAction(this, enable, onSuccess, onError), onError)
    }

    override fun reboot(onSuccess: () -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(RebootAction(this, onSuccess, onError), onError)
    }

    override fun reset(onSuccess: () -> Unit, onError: (Int) -> Unit){
        getSelectedPrivateSettings(ResetAction(this, onSuccess, onError), onError)
    }

    /**
     * V1 keys use private settings and V2 keys use public ones. Any other type calls onError at
     * once on the caller's thread with NOT_IMPLEMENTED.
     */
    override fun getUpdateStatus(keyType: KeyTypeEnum, onSuccess: (UpdateStatus) -> Unit, onError: (Int) -> Unit) {
        when (keyType) {
            KeyTypeEnum.V1 -> getSelectedPrivateSettings(UpdateStatusLambda(this, onSuccess, onError), onError)
            KeyTypeEnum.V2 -> getSelectedPublicSettings(PublicUpdateStatusLambda(this, onSuccess, onError), onError)
            else -> onError(SettingReplyCode.NOT_IMPLEMENTED.code)
        }
    }

    override fun getAdapterName(onSuccess: (String) -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(GetAdapterNameAction(this, onSuccess, onError), onError)
    }

    override fun getNetworkInfo(onSuccess: (NetworkInfo) -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(GetNetworkInfoAction(this, onSuccess, onError), onError)
    }

    override fun getPlayerStatus(onSuccess: (PlayerStatusInfo) -> Unit, onError: (errorCode: Int) -> Unit) {
        getSelectedPrivateSettings(PlayerStatusLambda(this, onSuccess, onError), onError)
    }

    /**
     * The action object is itself the block run on the main thread, and no selected device is
     * looked up here.
     */
    override fun runDiagApp() {
        executeOnMainThread(RunDiagAppAction(this))
    }

    /**
     * The block does nothing if mediaRouter is still unset when it runs.
     */
    override fun addMediaRouteProvider(mediaRouteProvider: MediaRouteProvider) {
        executeOnMainThread {
            mediaRouter?.addProvider(mediaRouteProvider)
        }
    }

    override fun removeMediaRouteProvider(mediaRouteProvider: MediaRouteProvider) {
        executeOnMainThread {
            mediaRouter?.removeProvider(mediaRouteProvider)
        }
    }

    /**
     * Disconnect and release a cast device.
     */
    internal fun removeDevice(route: RouteInfo) {
        // Releases the device before dropping it from the map. It does nothing when the route has
        // no entry.
        if (castDevices[route.id] != null) {
            castDevices[route.id]?.release()
            castDevices.remove(route.id)
        }
    }

    /**
     * @param onError called when an error occur or when we can't get CastDevice
     */
    private fun getSelectedPrivateSettings(onSuccess: (PrivateSettings) -> Unit, onError: (Int) -> Unit) {
        // The lookup runs on the main thread, and when no device is selected the error is logged
        // and the caller gets UNKNOWN_ERROR.
        executeOnMainThread {
            selectedCastDevice?.getPrivateSettings(onSuccess, onError) ?: onUnknownError(onError)
        }
    }

    /**
     * @param onError called when an error occur or when we can't get CastDevice
     */
    private fun getSelectedPublicSettings(onSuccess: (PublicSettings) -> Unit, onError: (Int) -> Unit) {
        // Same as the private variant, but it fetches PublicSettings.
        executeOnMainThread {
            selectedCastDevice?.getPublicSettings(onSuccess, onError) ?: onUnknownError(onError)
        }
    }

    /**
     * Gives null when the route is null, has no extras or has no device parcelable under this key.
     * Otherwise it builds a fresh Device from its fields.
     */
    private fun getDeviceFromMediaRoute(routeInfo: RouteInfo?): Device? = routeInfo?.extras?.getParcelable<MediaRouteDevice>("org.ocast.mediaroutedevice.extra.DEVICE")?.let { mediaRouteDevice ->
        Device(mediaRouteDevice.uuid, mediaRouteDevice.friendlyName,
                mediaRouteDevice.manufacturer, mediaRouteDevice.modelName, mediaRouteDevice.dialURI)
    }

    /**
     * On the main thread the action runs inline and before the caller continues. From any other
     * thread it is posted and runs later, in posting order.
     */
    internal fun executeOnMainThread(action: () -> Unit) {
        when {
            Tools.isMainThread() -> action()
            else -> handlerUI.post { action() }
        }
    }

    /**
     * The selected-route check happens when the block runs on the main thread, not when the event
     * arrives.
     */
    internal fun <T>sendSelectedKeyEvent(listeners: MutableIterable<T>, routeId: String, action: (elt: T) -> Unit) {
        executeOnMainThread {
            if (routeId == selectedKey?.id) {
                sendEvent(listeners, action)
            }
        }
    }

    /**
     * Each listener gets its own dispatch. From the main thread all of them run inline, in
     * iteration order.
     */
    internal fun <T>sendEvent(listeners: MutableIterable<T>, action: (elt: T) -> Unit) {
        listeners.forEach { executeOnMainThread { action(it)} }
    }

    /**
     * Only the SUCCESS code reaches onSuccess with ret, and every other code, including unknown
     * ones, goes to onError unchanged.
     */
    private fun <T>basicReturn(code: Int, ret: T, onSuccess: (T) -> Unit, onError: (Int) -> Unit) {
        when (code) {
            SettingReplyCode.SUCCESS.code -> onSuccess(ret)
            else -> onError(code)
        }
    }

    /**
     * Logs the error code and then reports UNKNOWN_ERROR to the caller.
     */
    internal fun onUnknownError(onError: (Int) -> Unit) {
        analyticsTools.logError("CTA00")
        onError(SettingReplyCode.UNKNOWN_ERROR.code)
    }

    /**
     * Same decision without a payload, and Unit.let only wraps the when.
     */
    private fun basicReturn(code: Int, onSuccess: () -> Unit, onError: (Int) -> Unit) {
        Unit.let {
            when (code) {
                SettingReplyCode.SUCCESS.code -> onSuccess()
                else -> onError(code)
            }
        }
    }

    /**
     * The device goes into the map before initialize, so a later add or select callback for the
     * same route finds it and does not build a second one. A route without device extras calls
     * onFailure(null) and creates nothing.
     */
    private fun createCastDevice(route: RouteInfo, onFailure: (Throwable?) -> Unit, onInitDone: () -> Unit) {
        getDeviceFromMediaRoute(route)?.let {
            val deviceManager = DeviceManager(it, CastTools.get2wayTLSConfig(context),
                    CreateCastDeviceFailureConsumer(this, route, onInitDone, onFailure))
            val castDevice = CastDevice(this, route.id, deviceManager)
            castDevices[route.id] = castDevice
            castDevice.initialize({ onInitDone() }, { onFailure(it) })
        } ?: onFailure(null)
    }

    /**
     * An inner class so the callbacks can read castDevices and the selector directly, and manager
     * exposes the enclosing instance.
     */
    inner class MediaRouterCallBackImpl : MediaRouter.Callback() {
        val manager get() = this@CastManager

        /**
         * Routes that fail the selector, such as the default route, are ignored. When an entry
         * already exists, possibly still initialising from onRouteAdded, onKeySelected is sent at
         * once.
         */
        override fun onRouteSelected(router: MediaRouter, info: RouteInfo?) {
            if ((info != null) && info.matchesSelector(mediaRouteOrangeSelector)) {
                Timber.i("[CastManager] selected a Orange device (${info.name})")
                // remove cast device if error occures during initialization
                if (castDevices[info.id] == null) {
                    createCastDevice (info, {
                        removeDevice(info)
                        sendEvent(castListeners) { listener -> listener.onKeyConnectingError(info) }
                    }, {
                        sendEvent(castListeners) { listener -> listener.onKeySelected(info) }
                    })
                }
                else {
                    sendEvent(castListeners) { listener -> listener.onKeySelected(info) }
                }
            }
        }

        /**
         * Only forwards the change, and castDevices is left untouched.
         */
        override fun onRouteChanged(router: MediaRouter, route: RouteInfo?) {
            if ((route != null) && route.matchesSelector(mediaRouteOrangeSelector)) {
                Timber.i("[CastManager] an OCast device changed (name...) " + route.name)
                sendEvent(castListeners) { listener -> listener.onKeyChanged(route) }
            }
        }

        override fun onRouteUnselected(router: MediaRouter, info: RouteInfo?) {
            if ((info != null) && info.matchesSelector(mediaRouteOrangeSelector)) {
                Timber.i("[CastManager] unselected an OCast device " + info.name)
                sendEvent(castListeners) { listener -> listener.onKeyUnselected(info) }
            }
        }
        /**
         * Releases the device before listeners hear of the removal.
         */
        override fun onRouteRemoved(router: MediaRouter, info: RouteInfo?) {
            if ((info != null) && info.matchesSelector(mediaRouteOrangeSelector)) {
                Timber.i("[CastManager] removed an OCast device " + info.name)
                removeDevice(info)
                sendEvent(castListeners) { listener -> listener.onKeyRemoved(info) }
            }
        }

        /**
         * A device is created eagerly on discovery, but onKeyAdded is sent right away without
         * waiting for its initialisation result.
         */
        override fun onRouteAdded(router: MediaRouter, info: RouteInfo?) {
            if ((info != null) && info.matchesSelector(mediaRouteOrangeSelector)) {
                Timber.i("[CastManager] found an OCast device (${info.name})")
                if (castDevices[info.id] == null) {
                    // A device whose initialisation fails is dropped, so a later selection of this
                    // route builds a fresh one instead of reusing it.
                    createCastDevice (info, { removeDevice(info) }, {})
                }
                sendEvent(castListeners) { listener -> listener.onKeyAdded(info) }
            }
        }
    }

    /**
     * We only need to change the handler
     */
    class MainThreadWrapper : Handler(Looper.getMainLooper()), CallbackWrapper {
        override fun executeCallback(runnable: Runnable) {
            post(runnable)
        }
    }

    /**
     * Installs the callback handler first so library callbacks from the later steps already land
     * on the main thread. It then adds providers for two service types and registers the two
     * drivers by name.
     */
    init {
        CallbackThreadHandler.init(MainThreadWrapper())

        // Add providers related to device
        OCastRouteHelper.addMediaRouteProvider(this.context,
                setOf("urn:cast-ocast-org:service:cast:1", "urn:vucast-cavium-org:service:vucast:1"))
        // Add the Innopia driver
        DeviceManager.registerDriver("Innopia", InnopiaDriver.InnopiaFactory())
        // Add the Cavium driver
        DeviceManager.registerDriver("Cavium", CaviumDriver.CaviumFactory())

        // If the manager is built off the main thread, mediaRouter is still null when the
        // constructor returns, so early calls do nothing.
        executeOnMainThread { mediaRouter = MediaRouter.getInstance(context) }
        // A route matches when it carries either of these two control categories.
        mediaRouteOrangeSelector = MediaRouteSelector.Builder()
                .addControlCategory("org.ocast.CATEGORY_OCAST")
                .addControlCategory("com.orange.labs.cast.CATEGORY_CAST")
                .build()
    }
}
