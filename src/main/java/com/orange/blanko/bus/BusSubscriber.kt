/*
 * Keeps named Rx subscriptions to a bus's typed event streams, so callers can subscribe by
 * activity, by activity plus fragment, or by a custom key, and later cancel them by those names.
 * bus() must be called before any subscribe, or the lateinit access throws. Keys are built from
 * simple class names, so unsubscribing an activity matches key prefixes and unsubscribing a
 * fragment matches key suffixes.
 */
package com.orange.blanko.bus

import android.app.Activity
import android.support.v4.app.Fragment
import javax.inject.Inject
import kotlin.reflect.KClass
import rx.Subscription

/**
 * Subscriber
 */
open class BusSubscriber @Inject constructor() : BusSubscriberContract {

    protected lateinit var bus: RxBus
    private val subscriptions = mutableMapOf<String, Subscription>()

    override fun bus(bus: RxBus) {
        this.bus = bus
    }

    override fun <T : Any> subscribe(activity: Activity, fragment: Fragment, clazz: KClass<T>, callback: (T) -> Unit) {
        // The key joins the activity name and then the fragment name, e.g. "MainActivity" +
        // "ListFragment"; a subscription already stored under that key is unsubscribed.
        subscriptions.put(activity.javaClass.simpleName + fragment.javaClass.simpleName, bus.events(clazz.java).subscribe { callback(it) })?.unsubscribe()
    }

    override fun <T : Any> subscribe(activity: Activity, clazz: KClass<T>, callback: (T) -> Unit) {
        subscriptions.put(activity::class.java.simpleName, bus.events(clazz.java).subscribe { callback(it) })?.unsubscribe()
    }

    /**
     * One subscription is stored per key; reusing a key replaces the stored entry and
     * unsubscribes it.
     */
    override fun <T : Any> subscribe(key: String, clazz: KClass<T>, callback: (T) -> Unit) {
        subscriptions.put(key, bus.events(clazz.java).subscribe { callback(it) })?.unsubscribe()
    }

    override fun unsubscribe(activity: Activity) {
        // filterKeys returns a separate map, so removing entries inside forEach does not disturb
        // the iteration.
        subscriptions.filterKeys { it.startsWith(activity::class.java.simpleName) }.forEach {
            it.value.unsubscribe()
            subscriptions.remove(it.key)
        }
    }

    override fun unsubscribe(fragment: Fragment) {
        subscriptions.filterKeys { it.endsWith(fragment::class.java.simpleName) }.forEach {
            it.value.unsubscribe()
            subscriptions.remove(it.key)
        }
    }

    override fun unsubscribe(key: String) {
        subscriptions.filterKeys { it == key }.forEach {
            it.value.unsubscribe()
            subscriptions.remove(it.key)
        }
    }

    override fun unsubscribeAll() {
        for (subscription in subscriptions.entries) {
            subscription.value.unsubscribe()
        }
        // The map is cleared after the loop so it is not changed while its entries are being
        // iterated.
        subscriptions.clear()
    }
}
