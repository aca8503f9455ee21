// Stands in for Koin 1.0's scope type (org.koin.core.scope); the app declares no scoped definitions.
package org.koin.core.scope

class Scope(val id: String)
