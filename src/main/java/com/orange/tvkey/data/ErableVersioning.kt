/*
 * Gson-mapped versioning answer whose raw type int is turned into a VersioningType, with unknown
 * values falling back to NONE.
 */
package com.orange.tvkey.data

import com.google.gson.annotations.SerializedName

data class ErableVersioning(
    val type: Int = VersioningType.NONE.type,
    val content: String?,
    val store: String?,
    @SerializedName("backup")
    val backupUrl: String?,
    @SerializedName("lastversion")
    val lastVersion: String?
) {

    fun isAllowedToUseService(): Boolean =
        typeEnum != VersioningType.UPDATE_MANDATORY &&
                typeEnum != VersioningType.END_OF_LIFE

    /**
     * Compares the raw int, so an unknown type such as 7 still shows a popup while typeEnum
     * reports NONE.
     */
    val needShowPopup: Boolean
        get() = type != VersioningType.NONE.type


    val typeEnum: VersioningType
        get() = VersioningType.values().find { it.type == type } ?: VersioningType.NONE
}
