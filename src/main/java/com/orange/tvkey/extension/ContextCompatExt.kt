/*
 * Collapses several runtime permission checks into one result: denied if any permission is denied,
 * otherwise granted, including for an empty array.
 */
package com.orange.tvkey.extension

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

object ContextCompatExt {

    fun checkSelfPermissions(context: Context, permissions: Array<out String>): Int =
        if (permissions.any { permission -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED })
            PackageManager.PERMISSION_DENIED
        else PackageManager.PERMISSION_GRANTED
}
