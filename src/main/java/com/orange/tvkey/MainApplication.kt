/*
 * Application entry point that starts dependency injection, runs one-time setup in onCreate, then
 * ties cast discovery and Wi-Fi monitoring to whether the app as a whole is in the foreground.
 * Cast key events found during discovery are written to the key database on a background thread.
 * The class also tracks the started activity and exposes itself through a companion singleton.
 * Koin must be started before any injected property is read, because each inject() resolves lazily
 * on first access.
 */
package com.orange.tvkey

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.OnLifecycleEvent
import android.arch.lifecycle.ProcessLifecycleOwner
import android.os.Bundle
import android.support.multidex.MultiDexApplication
import android.support.v7.media.MediaRouter
import com.crashlytics.android.Crashlytics
import com.orange.blanko.bus.GlobalBus
import com.orange.blanko.bus.GlobalBusSubscriber
import com.orange.essentials.appsplus.manager.AppsPlusConfig
import com.orange.essentials.appsplus.manager.AppsPlusManager
import com.orange.tvkey.data.AppForegroundEvent
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.database.KeyDao
import com.orange.tvkey.database.KeyInfo
import com.orange.tvkey.database.purgeKeys
import com.orange.tvkey.ocast.CastListener
import com.orange.tvkey.ocast.ICastManager
import com.orange.tvkey.tool.AnalyticsTools
import com.orange.tvkey.tool.wifi.IWifiManager
import io.fabric.sdk.android.Fabric
import kotlin.properties.Delegates
import org.jetbrains.anko.doAsync
import org.koin.android.ext.android.inject
import org.koin.android.ext.android.startKoin
import org.koin.dsl.context.ModuleDefinition
import org.koin.log.EmptyLogger

open class MainApplication : MultiDexApplication(), LifecycleObserver, CastListener, Application.ActivityLifecycleCallbacks {

    private val ocastManager: ICastManager by inject()
    private val wifiManager: IWifiManager by inject()
    private val analyticsTools: AnalyticsTools by inject()
    private val keyDao: KeyDao by inject()

    /**
     * Set on each activity start and cleared on stop only when the stopped activity is still the
     * tracked one; when A opens B, B starts before A stops, so A's stop leaves B tracked.
     */
    var currentActivity: Activity? = null
        private set

    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException, per the notNull
         * delegate.
         */
        var instance: MainApplication by Delegates.notNull()
            private set
    }

    //region [Overrides]==================================================================
    override fun onCreate() {
        super.onCreate()
        instance = this

        // Must stay first after the instance assignment: the init steps below read injected
        // properties that can only resolve once Koin is started.
        startKoin(this, injectedModules(), logger = EmptyLogger())

        initLogger()
        initAnalytics()
        initCrashlytics()
        purgeDatabase()
        initOcastManager()
        AppsPlusManager.with(AppsPlusConfig(applicationContext, AppConfig.APPS_PLUS_API_KEY))

        // Process-wide pause and resume fire when the whole app leaves or returns to the
        // foreground, not for each activity switch.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        registerActivityLifecycleCallbacks(this)
    }
    //endregion

    //region [Functions: Activity Life Cycle]==================================================================
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppPause(source: LifecycleOwner) {
        // Discovery and Wi-Fi monitoring are stopped while in the background; onAppResume restarts
        // them in the reverse order.
        ocastManager.stopDiscovery()
        wifiManager.stopWifiStateMonitoring()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume(source: LifecycleOwner) {
        wifiManager.startWifiStateMonitoring()
        ocastManager.startDiscovery()
        // globalBusSubscriber is a property initialized at construction, so it already exists when
        // the first resume arrives.
        globalBusSubscriber.post(AppForegroundEvent)
    }

    override fun onActivityCreated(activity: Activity?, bundle: Bundle?) { }

    override fun onActivityStarted(activity: Activity?) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity?) { }

    override fun onActivityPaused(activity: Activity?) { }

    override fun onActivityStopped(activity: Activity?) {
        if (activity == currentActivity) {
            currentActivity = null
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) { }

    override fun onActivityDestroyed(activity: Activity?) { }
    //endregion

    //region [Functions]==================================================================
    @SuppressLint("LogNotTimber")
    protected open fun initLogger() {
    }

    /**
     * Subclasses may override this to supply other module definitions to startKoin.
     */
    open fun injectedModules(): List<() -> ModuleDefinition> {
        return applicationModule
    }

    protected open fun initCrashlytics() {
        if ("release" == "debug") {
            Fabric.with(this, Crashlytics())
        }
    }

    protected open fun initAnalytics() {
        analyticsTools.initialize()
    }

    protected open fun initOcastManager() {
        // The listener is added before discovery starts so key events from the first scan reach
        // onKeyAdded.
        ocastManager.addListener(this)
        ocastManager.startDiscovery()
    }

    protected open fun purgeDatabase() {
        // Runs on a background thread, so onCreate does not wait for the purge.
        doAsync { keyDao.purgeKeys() }
    }
    //endregion

    //region [Functions : Updating keys]==================================================================
    private fun updateKeyDatabase(routeInfo: MediaRouter.RouteInfo) {
        // The key type is read on the calling thread; only database writes go through doAsync. For
        // V1 keys, rows with the same route name are deleted first, so a V1 key seen again under a
        // new route id ends up with just one row by that name.
        val keyType = ocastManager.getKeyType(routeInfo)
        val keyInfo = KeyInfo(routeInfo.id, routeInfo.name, keyType)
        doAsync {
            if (keyType == KeyTypeEnum.V1) {
                keyDao.deleteByName(routeInfo.name)
            }
            keyDao.insert(keyInfo)
        }
    }

    /**
     * Added and changed routes take the same write path.
     */
    override fun onKeyAdded(routeInfo: MediaRouter.RouteInfo) {
        updateKeyDatabase(routeInfo)
    }

    override fun onKeyChanged(routeInfo: MediaRouter.RouteInfo) {
        updateKeyDatabase(routeInfo)
    }
    //endregion

    //region [Functions : Setting up Bus]==================================================================
    val globalBusSubscriber = GlobalBusSubscriber(GlobalBus())
    //endregion
}
