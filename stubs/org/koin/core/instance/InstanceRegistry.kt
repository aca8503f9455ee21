// Stands in for Koin 1.0's definitions registry and resolution (org.koin.core.instance).
package org.koin.core.instance

import org.koin.core.bean.BeanDefinition
import org.koin.core.parameter.ParameterList
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

class InstanceRequest(val name: String, val clazz: KClass<*>, val scope: Scope?, val parameters: () -> ParameterList)

class InstanceRegistry {
    private val definitions = mutableListOf<BeanDefinition<*>>()

    /** A definition with the same type and name replaces the earlier one only when override is set. */
    @Synchronized
    fun declare(definition: BeanDefinition<*>, override: Boolean) {
        val old = definitions.find { it.clazz == definition.clazz && it.name == definition.name }
        check(old == null || override) { "Already declared: ${definition.clazz} '${definition.name}'" }
        definitions.remove(old)
        definitions += definition
    }

    /** Singles are built once, factories on each request; an empty name matches any definition of the type. */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> resolve(request: InstanceRequest): T {
        val found = definitions.filter { request.clazz in it.types && (request.name.isEmpty() || it.name == request.name) }
        check(found.size == 1) { "${found.size} definitions for ${request.clazz} '${request.name}'" }
        val definition = found[0]
        if (!definition.isSingle) return definition.definition(request.parameters()) as T
        return (definition.instance ?: definition.definition(request.parameters()).also { definition.instance = it }) as T
    }
}
