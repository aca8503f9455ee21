/*
 * Sealed BusEvent root, so its subtypes form a closed set known at compile time.
 */
package com.orange.tvkey.data

import com.orange.blanko.bus.BusEvent

sealed class TvKeyEvent : BusEvent
