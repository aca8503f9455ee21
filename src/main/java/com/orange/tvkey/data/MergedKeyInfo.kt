/*
 * Combines a stored key record and a live cast route into one view, preferring the route's data
 * and treating the route's presence as the connection state.
 */
package com.orange.tvkey.data

import android.content.Context
import android.support.annotation.ColorInt
import android.support.annotation.StringRes
import android.support.v4.content.ContextCompat
import android.support.v7.media.MediaRouter

import com.orange.tvkey.R
import com.orange.tvkey.database.KeyInfo
import com.orange.tvkey.ocast.ICastManager

/**
 * Wrapper for the pair { KeyInfo (db), RouteInfo (Orange Cast) }
 */
data class MergedKeyInfo(val keyInfo: KeyInfo?, val routeInfo: MediaRouter.RouteInfo?) {
    /**
     * Null when both keyInfo and routeInfo are null.
     */
    val name = routeInfo?.name?.toString() ?: keyInfo?.name
    val isConnected = routeInfo != null
    @StringRes val statusTextResource: Int =
        if (isConnected) R.string.settings_key_connected else R.string.settings_key_disconnected

    @ColorInt fun getStatusTextColor(context: Context): Int =
            ContextCompat.getColor(context,
                    if (isConnected) R.color.func_green else R.color.dark_grey_2)

    /**
     * The cast manager's answer for the route comes first, then the stored keyInfo type, then
     * UNKNOWN when both are absent.
     */
    fun getKeyType(ocastManager: ICastManager): KeyTypeEnum =
        routeInfo?.let { ocastManager.getKeyType(it) } ?: keyInfo?.keyType ?: KeyTypeEnum.UNKNOWN
}
