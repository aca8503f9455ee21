/*
 * Shortens a software version to its leading G<n>R<n>C<n> part, returning the full string when it
 * does not match.
 */
package com.orange.tvkey.extension

import org.ocast.core.setting.VersionInfo

val VersionInfo?.shortSwVersion: String?
    get() {

        val swVersion = this?.getsWVersion()
        if (swVersion != null) {
            // The last group is the single capture, so G1R2C3_build7 gives G1R2C3; a version
            // without the underscore suffix is returned whole.
            Regex("^(G\\d+R\\d+C\\d+)_.*$").matchEntire(swVersion)?.groups?.last()?.value?.let {
                return it
            } ?: return swVersion
        }
        else return null
    }
