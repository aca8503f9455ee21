package com.orange.blanko.bus

/**
 * Bus Event
 */
interface BusEvent
