// Stands in for Koin 1.0's logger (org.koin.log).
package org.koin.log

interface Logger {
    fun info(message: String)
}

class EmptyLogger : Logger {
    override fun info(message: String) {}
}
