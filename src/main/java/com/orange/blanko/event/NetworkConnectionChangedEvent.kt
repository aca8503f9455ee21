/*
 * Bus event carrying a network connection's new state and its integer type code.
 */
package com.orange.blanko.event

import android.net.NetworkInfo
import com.orange.blanko.bus.BusEvent

class NetworkConnectionChangedEvent(val state: NetworkInfo.State, val type: Int): BusEvent
