/*
 * Orders media routes by name. A null route throws at the !! check, while null names sort first
 * under compareValues.
 */
package com.orange.tvkey.ocast

import android.support.v7.media.MediaRouter
import kotlin.comparisons.compareValues

class RouteInfoNameComparator<T : MediaRouter.RouteInfo?> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int = compareValues(o1!!.name, o2!!.name)

}
