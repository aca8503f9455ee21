// Stands in for Koin 1.0's module builder (org.koin.dsl.module).
package org.koin.dsl.module

import org.koin.dsl.context.ModuleDefinition

/** Each start of the container runs the definition again, so its singles are new. */
fun module(override: Boolean = false, definition: ModuleDefinition.() -> Unit): () -> ModuleDefinition =
    { ModuleDefinition(override).apply(definition) }
