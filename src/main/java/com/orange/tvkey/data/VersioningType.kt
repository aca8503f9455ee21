/*
 * Versioning outcomes with the integer codes that ErableVersioning.type is matched against.
 */
package com.orange.tvkey.data

enum class VersioningType(val type: Int) {
    NONE(0),
    UPDATE_MANDATORY(1),
    UPDATE_OPTIONAL(2),
    END_OF_LIFE(3),
    MESSAGE(4)
}
