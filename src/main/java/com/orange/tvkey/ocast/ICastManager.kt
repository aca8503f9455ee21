/*
 * Declares the operations a cast manager exposes for keys found as MediaRouter routes: discovery
 * control, selecting one route, and many remote queries and commands on device, Wi-Fi, HDMI,
 * update and Bluetooth data. Most of these report asynchronously through a pair of lambdas, a
 * typed result to onSuccess or an Int error code to onError, rather than a return value.
 * Listeners, setting controllers and route providers come in add/remove or register/unregister
 * pairs taking the same type, so callers must keep the reference they registered in order to
 * detach it.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouteProvider
import android.support.v7.media.MediaRouter

import com.orange.caviumdriver.settings.specific.PlayerStatusInfo
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.ocast.CastDevice.BluetoothSecureSettingControllerListener
import com.orange.tvkey.ocast.CastDevice.DeviceSecureSettingControllerListener
import com.orange.tvkey.ocast.CastDevice.DeviceSettingControllerListener

import org.ocast.core.setting.APInfo
import org.ocast.core.setting.BtDevice
import org.ocast.core.setting.CheckStickReply
import org.ocast.core.setting.DebugData
import org.ocast.core.setting.DeviceInfo
import org.ocast.core.setting.HdmiInfo
import org.ocast.core.setting.NetworkInfo
import org.ocast.core.setting.UpdateStatus
import org.ocast.core.setting.VersionInfo
import org.ocast.core.setting.WifiInfo

interface ICastManager {
    /**
     * Nullable, so callers must handle having no route; selectKey takes a non-null route while
     * unselectKey takes none.
     */
    val selectedKey: MediaRouter.RouteInfo?
    val selectedKeyType: KeyTypeEnum
    val keyList: List<MediaRouter.RouteInfo>
    val pairedKeyList: List<MediaRouter.RouteInfo>
    /**
     * These three queries accept a null route, so implementations have to handle null, and they
     * answer directly rather than through callbacks.
     */
    fun isKeyInAPMode(routeInfo: MediaRouter.RouteInfo?): Boolean
    fun isCurrentSelectedKey(routeInfo: MediaRouter.RouteInfo?): Boolean
    fun getKeyType(routeInfo: MediaRouter.RouteInfo?): KeyTypeEnum
    /**
     * The Boolean arrives in onSuccess; onError gets an Int code, the same failure shape every
     * callback method in this interface uses.
     */
    fun checkHasPairedRemote(onSuccess: (Boolean)->Unit, onError: (Int)->Unit)
    fun clearKeys()
    fun onDestroy()
    /**
     * Discovery has start, restart and stop forms and, unlike the Bluetooth discovery pair below,
     * reports no outcome to the caller.
     */
    fun startDiscovery()
    fun restartDiscovery()
    fun stopDiscovery()
    fun restartBluetoothDiscovery(onSuccess: ()->Unit, onError: (Int)->Unit)
    fun stopBluetoothDiscovery(onSuccess: ()->Unit, onError: (Int)->Unit)
    fun selectKey(routeInfo: MediaRouter.RouteInfo)
    fun unselectKey()
    fun setDeviceName(name: String, onSuccess: ()->Unit, onError: (Int)->Unit)
    fun getAdapterName(onSuccess: (String)->Unit, onError: (Int)->Unit)
    fun getDeviceInfo(onSuccess: (DeviceInfo)->Unit, onError: (Int)->Unit)
    fun getVersionInfo(onSuccess: (VersionInfo)->Unit, onError: (Int)->Unit)
    fun getWifiInfo(onSuccess: (WifiInfo)->Unit, onError: (Int)->Unit)
    fun getNetworkInfo(onSuccess: (NetworkInfo)->Unit, onError: (Int)->Unit)
    fun checkHdmi(onSuccess: (HdmiInfo)->Unit, onError: (Int)->Unit)
    fun runDiagApp()
    /**
     * enable is a nullable Boolean, so callers can pass true, false or null and implementations
     * must deal with all three cases.
     */
    fun filterServices(enable: Boolean?, onSuccess: ()->Unit, onError: (Int)->Unit)
    fun getDebugData(onSuccess: (DebugData)->Unit, onError: (Int)->Unit)
    /**
     * op is passed as a bare Int; no set of values for it is declared in this interface.
     */
    fun checkStick(op: Int, onSuccess: (CheckStickReply)->Unit, onError: (Int)->Unit)
    fun getAPList(onSuccess: (List<APInfo>)->Unit, onError: (Int)->Unit)
    fun getPlayerStatus(onSuccess: (PlayerStatusInfo)->Unit, onError: (Int)->Unit)
    /**
     * The AP pin code comes back as an Int, while sendBluetoothPinCode takes its pin code as a
     * String.
     */
    fun getAPPinCode(onSuccess: (Int)->Unit, onError: (Int)->Unit)
    /**
     * pinCode is nullable here, in setAP and in pushButtonWPS, so these calls can be made without
     * a pin code.
     */
    fun scanAPs(keyType: KeyTypeEnum, pinCode: Int?, onSuccess: (List<APInfo>)->Unit, onError: (Int)->Unit)
    fun setAP(apInfo: APInfo, password: String, pinCode: Int?, onSuccess: ()->Unit, onError: (Int)->Unit)
    fun pushButtonWPS(
            pinCode: Int?,
            onSuccess: ()->Unit,
            onError: (Int)->Unit
    )
    fun removeAP(ssid: String, onSuccess: ()->Unit, onError: (Int)->Unit)
    fun reset(onSuccess: ()->Unit, onError: (Int)->Unit)
    fun reboot(onSuccess: ()->Unit, onError: (Int)->Unit)
    fun getUpdateStatus(keyType: KeyTypeEnum, onSuccess: (UpdateStatus)->Unit, onError: (Int)->Unit)
    fun addListener(listener: CastListener)
    fun removeListener(listener: CastListener)
    fun sendBluetoothCommand(cmd: String, mac: String, onSuccess: ()->Unit, onError: (Int)->Unit)
    fun sendBluetoothPinCode(pinCode: String, onSuccess: ()->Unit, onError: (Int)->Unit)
    fun registerDeviceSettingController(listener: DeviceSettingControllerListener)
    fun unregisterDeviceSettingController(listener: DeviceSettingControllerListener)
    fun registerDeviceSecureSettingController(listener: DeviceSecureSettingControllerListener)
    fun unregisterDeviceSecureSettingController(listener: DeviceSecureSettingControllerListener)
    fun registerBluetoothSecureSettingController(listener: BluetoothSecureSettingControllerListener)
    fun unregisterBluetoothSecureSettingController(listener: BluetoothSecureSettingControllerListener)
    /**
     * Providers are added and removed by passing the same MediaRouteProvider instance.
     */
    fun addMediaRouteProvider(mediaRouteProvider: MediaRouteProvider)
    fun removeMediaRouteProvider(mediaRouteProvider: MediaRouteProvider)
    fun getBluetoothPairedDevices(onSuccess: (List<BtDevice>)->Unit, onError: (Int)->Unit)
}
