/*
 * A zero-argument function that returns an IWifiManager from Koin's instance registry, using the
 * component's Koin instance and the stored name, scope and parameters.
 */
package com.orange.tvkey.ui.setup.bluetooth

import android.content.ComponentCallbacks
import com.orange.tvkey.tool.wifi.IWifiManager
import org.koin.android.ext.android.getKoin
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope

internal class WifiManagerResolver : Function0<Any> {

    val callbacks: ComponentCallbacks
    val name: String
    val scope: Scope?
    val parameters: () -> ParameterList

    constructor(componentCallbacks: ComponentCallbacks, name: String, scope: Scope?, parameters: () -> ParameterList) {
        this.callbacks = componentCallbacks
        this.name = name
        this.scope = scope
        this.parameters = parameters
    }

    /**
     * The lookup runs on each call rather than at construction, and the parameters lambda is
     * passed to the request unevaluated.
     */
    override fun invoke(): Any = callbacks.getKoin().instanceRegistry.resolve(InstanceRequest(name, IWifiManager::class, scope, parameters))
}
