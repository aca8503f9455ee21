/*
 * Exposes a single compile-time string constant, the base URL named ERABLE_BASE_URL.
 */
package com.orange.tvkey.application

class AppBuildVariantConfig {
    companion object {
        const val ERABLE_BASE_URL = "https://versioning.example/"
    }
}
