// Stands in for Koin 1.0's bean definition (org.koin.core.bean).
package org.koin.core.bean

import org.koin.core.parameter.ParameterList
import kotlin.reflect.KClass

class BeanDefinition<T : Any>(val name: String, val clazz: KClass<T>, val isSingle: Boolean, val definition: (ParameterList) -> T) {
    val types = mutableListOf<KClass<*>>(clazz)
    internal var instance: Any? = null

    /** Also resolvable as the given type. */
    fun bind(clazz: KClass<*>) = apply { types += clazz }
}
