// Stands in for Koin 1.0's module DSL receiver (org.koin.dsl.context).
package org.koin.dsl.context

import org.koin.core.KoinContext
import org.koin.core.bean.BeanDefinition
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList

class ModuleDefinition(val override: Boolean) {
    val definitions = mutableListOf<BeanDefinition<*>>()

    inline fun <reified T : Any> single(name: String = "", noinline definition: (ParameterList) -> T) =
        BeanDefinition(name, T::class, true, definition).also { definitions += it }

    inline fun <reified T : Any> factory(noinline definition: (ParameterList) -> T) =
        BeanDefinition("", T::class, false, definition).also { definitions += it }

    inline fun <reified T : Any> get(): T =
        KoinContext.current.instanceRegistry.resolve(InstanceRequest("", T::class, null) { ParameterList() })
}
