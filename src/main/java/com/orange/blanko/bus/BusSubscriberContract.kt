package com.orange.blanko.bus

import android.app.Activity
import android.support.v4.app.Fragment
import kotlin.reflect.KClass

/**
 * Subscriber contract
 */
interface BusSubscriberContract {

    /**
     * To add a bus to the subscriber
     * @param bus a bus
     */
    fun bus(bus: RxBus)

    /**
     * Subscribe to a fragment into an activity
     * @param activity an activity
     * @param fragment a fragment
     * @param clazz class of the event to subscribe
     * @param callback callback of the event
     *
     */
    fun <T : Any> subscribe(activity: Activity, fragment: Fragment, clazz: KClass<T>, callback: (T) -> Unit)

    /**
     * Subscribe to an activity
     * @param activity an activity
     * @param clazz class of the event to subscribe
     * @param callback callback of the event
     */
    fun <T : Any> subscribe(activity: Activity, clazz: KClass<T>, callback: (T) -> Unit)

    /**
     * Subscribe with a custom key
     * @param key the key of the subscription
     * @param clazz class of the event to subscribe
     * @param callback callback of the event
     */
    fun <T : Any> subscribe(key: String, clazz: KClass<T>, callback: (T) -> Unit)

    /**
     * Unsubscribe an activity
     * @param activity the activity to unsubscribe
     */
    fun unsubscribe(activity: Activity)

    /**
     * Unsubscribe a fragment
     * @param fragment the fragment to unsubscribe
     */
    fun unsubscribe(fragment: Fragment)

    /**
     * Unsubscribe a subscription with a custom key
     * @param key the key of the subscription
     */
    fun unsubscribe(key: String)

    /**
     * Unsubscribe all subscriptions
     */
    fun unsubscribeAll()
}
