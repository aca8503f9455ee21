/*
 * Checks GlobalBusSubscriber on its own GlobalBus: subscribing again under the key help replaces
 * the first handler, and unsubscribe removes it.
 */
package com.orange.blanko.bus

import com.orange.tvkey.data.AppForegroundEvent
import com.orange.tvkey.data.TvKeyEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class BusSubscriberTest {

    @Test
    fun subscribingAKeyAgainReplacesItsSubscriptionAndUnsubscribingEndsIt() {
        val subscriber = GlobalBusSubscriber(GlobalBus())
        val heard = mutableListOf<String>()
        subscriber.subscribe("help", TvKeyEvent::class) { heard += "first" }
        subscriber.subscribe("help", TvKeyEvent::class) { heard += "second" }

        // AppForegroundEvent reaches a handler subscribed for TvKeyEvent, as the assertion
        // requires.
        subscriber.post(AppForegroundEvent)
        subscriber.unsubscribe("help")
        subscriber.post(AppForegroundEvent)

        assertEquals(listOf("second"), heard)
    }
}
