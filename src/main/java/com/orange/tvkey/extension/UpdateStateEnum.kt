/*
 * Update states, each paired with the raw string matched against an update status state field.
 */
package com.orange.tvkey.extension

enum class UpdateStateEnum(val value: String) {
    SUCCESS("success"),
    ERROR("error"),
    NOT_CHECKED("notChecked"),
    UP_TO_DATE("upToDate"),
    NEW_VERSION_FOUND("newVersionFound"),
    DOWNLOADING("downloading"),
    NEW_VERSION_READY("newVersionReady")
}
