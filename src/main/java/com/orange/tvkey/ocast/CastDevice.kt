/*
 * Wraps one remote device, identified by its route id, on top of an OCast DeviceManager.
 * initialize must succeed first: it fetches the receiver ApplicationController, creates the three
 * setting controllers with this object as their listener, and attaches each to the controller's
 * stream. Every event those controllers report is passed on to CastManager with the route id
 * added. Public and private settings are fetched lazily, cached, and shared by callers that ask
 * while a fetch is pending. release detaches the streams and drops the cached objects.
 */
package com.orange.tvkey.ocast

import org.ocast.core.ApplicationController
import org.ocast.core.DeviceManager
import org.ocast.core.PrivateSettings
import org.ocast.core.PublicSettings
import org.ocast.core.setting.BluetoothSecureSettingController
import org.ocast.core.setting.BtDevice
import org.ocast.core.setting.DeviceSecureSettingController
import org.ocast.core.setting.DeviceSettingController
import org.ocast.core.setting.SettingReplyCode
import org.ocast.core.setting.UpdateStatus

import timber.log.Timber

/**
 * Represents a remote [DeviceManager]. Exposes methods to get the controllers.
 */
class CastDevice(
    private val castManager: CastManager,
    private val routeId: String,
    private val deviceManager: DeviceManager
) : BluetoothSecureSettingController.BluetoothSecureSettingControllerListener,
        DeviceSettingController.DeviceSettingControllerListener,
        DeviceSecureSettingController.DeviceSecureSettingControllerListener {

    /**
     * Same events as the library listener, but each carries the route id so a listener handling
     * several devices can tell which route an event came from.
     */
    interface BluetoothSecureSettingControllerListener {
        fun onBtDevice(routeId: String, btDevice: BtDevice?)
        fun onKeyPressed(routeId: String, key: String?)
        fun onMouseMoved(routeId: String, x: Int, y: Int)
        fun onMouseClicked(routeId: String, key: String?)
        fun onBtAgent(routeId: String, mac: String?, type: String?, value: String?)
    }

    interface DeviceSettingControllerListener {
        fun onUpdateStatus(routeId: String, updateStatus: UpdateStatus?)
    }

    interface DeviceSecureSettingControllerListener {
        fun powerAlert(routeId: String)
        fun nameChanged(routeId: String, name: String?)
    }

    /**
     * Set only by a successful initialize; while it is null, startDiag does nothing and neither of
     * its callbacks runs.
     */
    private var applicationController: ApplicationController? = null

    private var publicSettings: PublicSettings? = null
    private var privateSettings: PrivateSettings? = null
    private var bluetoothSecureSettingController: BluetoothSecureSettingController? = null
    private var deviceSecureSettingController: DeviceSecureSettingController? = null
    private var deviceSettingController: DeviceSettingController? = null

    /**
     * True from the start of a private settings fetch until its success or failure callback has
     * run; while it is true, new requests are queued instead of starting another fetch.
     */
    private var isPrivateSettingsInProgress = false
    /**
     * Each pair holds a queued caller's success callback (first) and error callback (second), run
     * in the order they were added.
     */
    private var privateSettingsActions = mutableListOf<Pair<(PrivateSettings) -> Unit, (Int) -> Unit>>()
    private var isPublicSettingsInProgress = false
    private var publicSettingsActions = mutableListOf<Pair<(PublicSettings) -> Unit, (Int) -> Unit>>()

    fun initialize(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        Timber.d("Initialize CastDevice for $routeId")
        // The setting controllers are created only inside this success callback, because each one
        // must be attached to the application controller with manageStream.
        deviceManager.getApplicationController("OrangeTVReceiverProd",
                { controller ->
                    applicationController = controller

                    // Passing this makes CastDevice the listener, so the controller's events reach
                    // the overrides below and then CastManager.
                    bluetoothSecureSettingController = deviceManager.getBluetoothSettingController(this)
                    bluetoothSecureSettingController?.let { applicationController?.manageStream(it) }

                    deviceSettingController = deviceManager.getDeviceSettingController(this)
                    deviceSettingController?.let { applicationController?.manageStream(it) }

                    deviceSecureSettingController = deviceManager.getDeviceSecureSettingController(this)
                    deviceSecureSettingController?.let { applicationController?.manageStream(it) }

                    onSuccess()
                },
                { error ->
                    onFailure(error)
                    // The analytics error is logged after the caller's failure callback has run.
                    castManager.analyticsTools.logError("CTA03")
                }
        )
    }

    /**
     * Stops the running application, then starts the diagnostic application whether the stop
     * succeeded or failed.
     */
    fun startDiag(onSuccess: () -> Unit, onFailure: (Throwable) -> Unit) {
        applicationController?.stop({
            startDiagInternal(onSuccess, onFailure)
        }, {
            startDiagInternal(onSuccess, onFailure)
        })
    }

    private fun startDiagInternal(success: () -> Unit, failure: (Throwable) -> Unit) {
        // A separate application controller is fetched for the diagnostic; it is used only to
        // start the diagnostic and is not stored.
        deviceManager.getApplicationController("Orange-WebApp-Diagnostic", { controller ->
            controller.start({
                success()
            }, { error ->
                failure(error)
            })
        }, { error ->
            failure(error)
        })
    }

    fun release() {
        Timber.d("release CastDevice $routeId")

        // Streams are detached before applicationController is cleared, because clearing it first
        // would make every unmanageStream call be skipped.
        bluetoothSecureSettingController?.let { controller ->
            applicationController?.unmanageStream(controller)
            bluetoothSecureSettingController = null
        }
        deviceSettingController?.let { controller ->
            applicationController?.unmanageStream(controller)
            deviceSettingController = null
        }
        deviceSecureSettingController?.let { controller ->
            applicationController?.unmanageStream(controller)
            deviceSecureSettingController = null
        }

        // The results of both releases are ignored.
        deviceManager.releasePublicSettings { }
        deviceManager.releasePrivateSettings { }

        applicationController = null
        // Clearing the caches makes the next getPrivateSettings or getPublicSettings call fetch
        // again.
        privateSettings = null
        publicSettings = null
    }

    /**
     * Example: three calls arrive before the fetch completes. The first call starts the fetch, and
     * the second and third are queued. On success, the first caller's onSuccess runs, then the two
     * queued callbacks in order. On failure, all three receive
     * SettingReplyCode.UNKNOWN_ERROR.code, and the library's error detail is not passed on.
     */
    fun getPublicSettings(onSuccess: (PublicSettings) -> Unit, onError: (Int) -> Unit) {
        if (publicSettings == null) {
            if (isPublicSettingsInProgress) {
                publicSettingsActions.add(onSuccess to onError)
            } else {
                isPublicSettingsInProgress = true

                // Shared failure path. It reports the error to the first caller and to every
                // queued caller, then clears the queue and flag so a later call can try again.
                val allFailure = { error: Int ->
                    onError(error)
                    publicSettingsActions.forEach { action ->
                        action.second(error)
                    }
                    publicSettingsActions.clear()
                    isPublicSettingsInProgress = false
                }

                deviceManager.getPublicSettings({ publicSettings ->
                    Timber.d("Create CastDevice PublicSettings for $routeId")
                    // The object is cached before any callback runs, so a callback that calls
                    // getPublicSettings again gets the cached object at once.
                    this.publicSettings = publicSettings
                    onSuccess(publicSettings)
                    publicSettingsActions.forEach { action ->
                        action.first(publicSettings)
                    }
                    publicSettingsActions.clear()
                    isPublicSettingsInProgress = false
                }, {
                    allFailure(SettingReplyCode.UNKNOWN_ERROR.code)
                })
            }
        } else {
            publicSettings?.let(onSuccess)
        }
    }

    /**
     * Works the same way as getPublicSettings but uses its own flag and queue, so a public fetch
     * and a private fetch can be pending at the same time.
     */
    fun getPrivateSettings(onSuccess: (PrivateSettings) -> Unit, onError: (Int) -> Unit) {
        if (privateSettings == null) {
            if (isPrivateSettingsInProgress) {
                privateSettingsActions.add(onSuccess to onError)
            } else {
                isPrivateSettingsInProgress = true

                val allFailure = { error: Int ->
                    onError(error)
                    privateSettingsActions.forEach { action ->
                        action.second(error)
                    }
                    privateSettingsActions.clear()
                    isPrivateSettingsInProgress = false
                }

                deviceManager.getPrivateSettings({ privateSettings ->
                    Timber.d("Create CastDevice PrivateSettings for $routeId")
                    // Cached first so that callbacks run below, and any later calls, reuse this
                    // object instead of fetching again.
                    this.privateSettings = privateSettings
                    onSuccess(privateSettings)
                    privateSettingsActions.forEach { action ->
                        action.first(privateSettings)
                    }
                    privateSettingsActions.clear()
                    isPrivateSettingsInProgress = false
                }, {
                    allFailure(SettingReplyCode.UNKNOWN_ERROR.code)
                })
            }
        } else {
            privateSettings?.let(onSuccess)
        }
    }

    // ================================================================================
    // BluetoothSecureSettingControllerListener Implementation
    // ================================================================================

    override fun onBtDevice(btDevice: BtDevice?) {
        // Each override below passes the event to CastManager unchanged, with this device's route
        // id put first.
        castManager.onBtDevice(routeId, btDevice)
    }

    override fun onKeyPressed(key: String?) {
        castManager.onKeyPressed(routeId, key)
    }

    override fun onMouseMoved(x: Int, y: Int) {
        castManager.onMouseMoved(routeId, x, y)
    }

    override fun onMouseClicked(key: String?) {
        castManager.onMouseClicked(routeId, key)
    }

    // ================================================================================
    // DeviceSettingControllerListener Implementation
    // ================================================================================

    override fun onUpdateStatus(updateStatus: UpdateStatus?) {
        castManager.onUpdateStatus(routeId, updateStatus)
    }

    // ================================================================================
    // DeviceSecureSettingControllerListener Implementation
    // ================================================================================

    override fun powerAlert() {
        castManager.powerAlert(routeId)
    }

    override fun nameChanged(name: String?) {
        castManager.nameChanged(routeId, name)
    }

    // BluetoothSecureSettingControllerListener
    override fun onBtAgent(mac: String?, type: String?, value: String?) {
        // Belongs to the Bluetooth listener, like the overrides above.
        castManager.onBtAgent(routeId, mac, type, value)
    }
}
