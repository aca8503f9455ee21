/*
 * Checks that turning improvement off on one AnalyticsTools carries over to a second instance
 * initialized on the same app, and that the second instance then logs nothing.
 */
package com.orange.tvkey.tool

import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsToolsTest {

    @Test
    fun optOutIsKeptAndStopsLogging() {
        val app = RuntimeEnvironment.getApplication()
        AnalyticsTools(app).apply {
            initialize()
            logViewItem("home_page")
            setImprovementActive(false)
        }

        // as after a restart of the app
        val analyticsTools = AnalyticsTools(app).apply { initialize() }
        analyticsTools.logViewItem("settings")
        analyticsTools.logSelectContent("settings", "home")
        analyticsTools.logError("CTA00", "error")

        assertFalse(analyticsTools.improvementIsActive())
        val events = FirebaseAnalytics.getInstance(app).loggedEvents
        // Only the view logged before the opt-out remains; the later view, selection and error add
        // no event.
        assertEquals(listOf(FirebaseAnalytics.Event.VIEW_ITEM to "home_page"),
            events.map { it.first to it.second.getString(FirebaseAnalytics.Param.ITEM_ID) })
    }
}
