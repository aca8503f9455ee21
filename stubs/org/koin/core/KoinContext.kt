// Stands in for Koin 1.0's container context (org.koin.core).
package org.koin.core

import org.koin.core.instance.InstanceRegistry

class KoinContext {
    val instanceRegistry = InstanceRegistry()

    companion object {
        /** The container the last startKoin built. */
        @Volatile
        var current = KoinContext()
    }
}
