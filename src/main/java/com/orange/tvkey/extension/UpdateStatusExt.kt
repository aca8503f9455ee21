/*
 * Maps an OCast update status's raw state string to an enum, then to a localized label and a red
 * or green color. An unknown state string makes updateState null, so the label is null and
 * haveUpdate is false.
 */
package com.orange.tvkey.extension

import android.content.Context
import android.support.v4.content.ContextCompat
import com.orange.tvkey.R
import org.ocast.core.setting.UpdateStatus

val UpdateStatus.updateState
    get() = UpdateStateEnum.values().firstOrNull { it.value == state }

/**
 * Found, downloading and ready all count as a pending update, which turns the status color red.
 */
val UpdateStatus.haveUpdate
    get() = updateState == UpdateStateEnum.NEW_VERSION_FOUND
            || updateState == UpdateStateEnum.NEW_VERSION_READY
            || updateState == UpdateStateEnum.DOWNLOADING

fun UpdateStatus?.getUpdateStatusParamValue(context: Context): String? {
    // The when covers every enum value, so null comes only from a null status or an unrecognized
    // state.
    return this?.updateState?.let {
        when (it) {
            UpdateStateEnum.SUCCESS -> context.getString(R.string.update_status_success)
            UpdateStateEnum.ERROR -> context.getString(R.string.update_status_error)
            UpdateStateEnum.NOT_CHECKED -> context.getString(R.string.update_status_not_checked)
            UpdateStateEnum.UP_TO_DATE -> context.getString(R.string.update_status_up_to_date)
            UpdateStateEnum.NEW_VERSION_FOUND -> context.getString(R.string.update_status_new)
            UpdateStateEnum.DOWNLOADING -> context.getString(R.string.update_status_downloading)
            UpdateStateEnum.NEW_VERSION_READY -> context.getString(R.string.update_status_ready)
        }
    }
}

fun UpdateStatus?.getUpdateStatusValueColor(context: Context): Int? {
    return if (this != null) {
        // A status with an unrecognized state counts as no update and is shown green.
        ContextCompat.getColor(context, if (this.haveUpdate) R.color.func_red else R.color.func_green)
    } else null
}
