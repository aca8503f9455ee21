// Stands in for Koin 1.0's Android start and injection helpers (org.koin.android.ext.android).
package org.koin.android.ext.android

import android.content.ComponentCallbacks
import android.content.Context
import org.koin.core.KoinContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition
import org.koin.log.EmptyLogger
import org.koin.log.Logger

/** Builds a new container from the modules (later ones override earlier ones) and makes it the current one. */
fun ComponentCallbacks.startKoin(androidContext: Context, modules: List<() -> ModuleDefinition>, logger: Logger = EmptyLogger()): KoinContext {
    val context = KoinContext()
    modules.map { it() }.forEach { module ->
        module.definitions.forEach {
            logger.info("declare ${it.clazz} '${it.name}'")
            context.instanceRegistry.declare(it, module.override)
        }
    }
    KoinContext.current = context
    return context
}

fun ComponentCallbacks.getKoin(): KoinContext = KoinContext.current

inline fun <reified T : Any> ComponentCallbacks.inject(): Lazy<T> =
    lazy { getKoin().instanceRegistry.resolve<T>(InstanceRequest("", T::class, null) { ParameterList() }) }
