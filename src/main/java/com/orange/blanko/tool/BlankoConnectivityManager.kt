/*
 * A singleton that tracks device connectivity through ReactiveNetwork and posts a
 * NetworkConnectionChangedEvent on a GlobalBusSubscriber. startNetworkConnectivity reads the
 * current state at once, then subscribes and receives updates on the main thread. When a backend
 * host and port are given, a connected change is posted only after one socket probe of that
 * backend, whose result lands in isConnectedToBackend. stopNetworkConnectivity cancels the outer
 * subscription.
 */
package com.orange.blanko.tool

import android.app.Application
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork
import com.github.pwittchen.reactivenetwork.library.internet.observing.error.DefaultErrorHandler
import com.github.pwittchen.reactivenetwork.library.internet.observing.strategy.SocketInternetObservingStrategy
import com.orange.blanko.bus.GlobalBusSubscriber
import com.orange.blanko.event.NetworkConnectionChangedEvent
import org.jetbrains.anko.connectivityManager
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

object BlankoConnectivityManager {

    /**
     * Only the latest subscription is kept, because each start call replaces this reference.
     */
    private var connectivitySubscription: Subscription? = null

    /**
     * Stays null until the first backend probe finishes, and is never set when no host and port
     * are given.
     */
    var isConnectedToBackend: Boolean? = null
        private set
    var networkState: NetworkInfo.State = NetworkInfo.State.UNKNOWN
        private set

    fun stopNetworkConnectivity() {
        connectivitySubscription?.run { if (isUnsubscribed == false) unsubscribe() }
    }

    fun startNetworkConnectivity(application: Application,
                                 globalBusSubscriber: GlobalBusSubscriber,
                                 backendHost: String? = null,
                                 backendPort: Int? = null) {
        // Seeding here lets readers see a state before the first emission; with no active network
        // it is UNKNOWN.
        networkState = application.connectivityManager.activeNetworkInfo?.state ?: NetworkInfo.State.UNKNOWN

        connectivitySubscription = ReactiveNetwork.observeNetworkConnectivity(application.applicationContext)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { connectivity ->
                    networkState = connectivity.state
                    // Only CONNECTED and DISCONNECTED post an event; other states such as
                    // CONNECTING update networkState silently.
                    when (networkState) {
                        NetworkInfo.State.CONNECTED -> {
                            if (backendHost != null && backendPort != null) {
                                // It is declared before it is assigned so the probe's own callback
                                // can cancel it.
                                var internetCheckSubscription: Subscription? = null
                                // initial delay 0 ms, check interval 2000 ms, socket timeout 2000 ms
                                internetCheckSubscription = ReactiveNetwork.observeInternetConnectivity(SocketInternetObservingStrategy(),
                                        0, 2000, backendHost, backendPort, 2000, DefaultErrorHandler())
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe {
                                            isConnectedToBackend = it
                                            // The event carries the state and type seen when the
                                            // probe began; reachability itself is read from
                                            // isConnectedToBackend.
                                            globalBusSubscriber.post(NetworkConnectionChangedEvent(connectivity.state, connectivity.type))
                                            // Unsubscribing after the first result makes the probe
                                            // one-shot, so the 2000 ms interval checks never
                                            // repeat.
                                            internetCheckSubscription?.run { if (isUnsubscribed == false) unsubscribe() }
                                        }
                            } else globalBusSubscriber.post(NetworkConnectionChangedEvent(connectivity.state, connectivity.type))
                        }
                        NetworkInfo.State.DISCONNECTED -> globalBusSubscriber.post(NetworkConnectionChangedEvent(connectivity.state, connectivity.type))
                        else -> {
                        }
                    }
                }
    }
}
