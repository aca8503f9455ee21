package com.orange.blanko.bus

import rx.Observable
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject

/**
 * Creates a communication bus based on Rx
 */
open class RxBus {

    /**
     * Serialized so onNext calls from several threads reach observers one at a time.
     */
    private val bus: SerializedSubject<BusEvent, BusEvent> = SerializedSubject(PublishSubject.create<BusEvent>())

    /**
     * Emit an event
     */
    fun post(event: BusEvent) {
        // Events posted while nobody subscribes are dropped, not kept for later.
        if (bus.hasObservers()) {
            bus.onNext(event)
        }
    }

    /**
     * Get the Rx stream representing the events on this bus
     */
    private fun events(): Observable<BusEvent> = bus.asObservable()

    /**
     * Get the Rx stream representing the specific class of events from this bus
     */
    fun <T>  events(type: Class<T>): Observable<T> {
        return events().ofType(type)
    }
}
