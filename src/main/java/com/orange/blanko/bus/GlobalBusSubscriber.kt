package com.orange.blanko.bus

import javax.inject.Inject

/**
 * Global bus and subscriber
 */
class GlobalBusSubscriber @Inject constructor(bus: GlobalBus) : BusSubscriber() {

    /**
     * Sets the bus during construction, so post and subscribe work immediately.
     */
    init {
        bus(bus)
    }

    /**
     * Post an event on the global bus
     */
    fun post(event: BusEvent) = bus.post(event)
}
