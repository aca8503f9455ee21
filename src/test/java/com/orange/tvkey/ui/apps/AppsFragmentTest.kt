/*
 * Checks the apps tab against an AppsPlusStandInServer. It covers the served sections, opening an
 * app's store link, the statistics sent for list views and taps, and the empty state when the
 * server has no data. showAppsTab starts the server on a given data directory, points the
 * appsplus.baseUrl system property at it, configures AppsPlusManager, and adds an AppsFragment to
 * a bare AppCompatActivity. Loading and statistics happen asynchronously, so the tests poll with
 * waitFor rather than idling once. tearDown stops the server and clears the property after every
 * test.
 */
package com.orange.tvkey.ui.apps

import android.content.Intent
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.orange.essentials.appsplus.manager.AppsPlusConfig
import com.orange.essentials.appsplus.manager.AppsPlusManager
import com.orange.essentials.appsplus.stub.AppsPlusStandInServer
import com.orange.tvkey.R
import com.orange.tvkey.shownText
import com.orange.tvkey.texts
import com.orange.tvkey.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class AppsFragmentTest {

    private lateinit var server: AppsPlusStandInServer

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("appsplus.baseUrl")
    }

    private fun showAppsTab(dataDir: File): AppCompatActivity {
        // tearDown reads this lateinit field, so every test must go through showAppsTab or
        // teardown throws.
        server = AppsPlusStandInServer(0, dataDir)
        System.setProperty("appsplus.baseUrl", server.baseUrl)
        AppsPlusManager.with(AppsPlusConfig(RuntimeEnvironment.getApplication(), "APPS_PLUS_APP_ID"))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup() runs onCreate, so the fragment's views inflate with the
        // app theme.
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // commitNow attaches the fragment synchronously, so its views exist once this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AppsFragment()).commitNow()
        return activity
    }

    @Test
    fun appsTabShowsServedSectionsAndAppOpensItsLink() {
        val activity = showAppsTab(AppsPlusStandInServer.DEFAULT_DATA)
        val grid = activity.findViewById<View>(R.id.appsplus_reyclerview)
        waitFor { texts(grid).contains("Home network") }
        assertEquals(listOf("Watch TV", "TV guide", "Replay", "At home", "Home network"), texts(grid))

        (grid.shownText("Replay")!!.parent as View).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.example.replay", intent.dataString)
        // The tap's statistic reaches the server asynchronously, with type store and the tapped
        // app's id as mid.
        waitFor { server.stats.any { it.optString("type") == "store" && it.optString("mid") == "replay" } }
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("appsplus_data_prefs", 0)
        // The test waits until the pending-statistics preference holds an empty JSON array,
        // meaning nothing queued is left unsent.
        waitFor { prefs.getString("appsplus:pendingstatdata", null) == "[]" }
    }

    @Test
    fun twoQuickTapsSendEachStatOnce() {
        val grid = showAppsTab(AppsPlusStandInServer.DEFAULT_DATA).findViewById<View>(R.id.appsplus_reyclerview)
        // Waiting for a first statistic means the view-list stat is already sent before the taps,
        // which fixes the expected order.
        waitFor { texts(grid).contains("Home network") && server.stats.isNotEmpty() }
        (grid.shownText("Replay")!!.parent as View).performClick()
        (grid.shownText("TV guide")!!.parent as View).performClick()
        waitFor { server.stats.size >= 3 }
        // Each stat is named by its mid, falling back to its type when mid is absent. An exact
        // list of three shows that neither tap was sent twice.
        assertEquals(listOf("viewList", "replay", "tvguide"), server.stats.map { it.optString("mid", it.optString("type")) })
    }

    @Test
    fun serverErrorShowsEmptyState() {
        // An empty temporary directory gives the server nothing to serve, which the fragment must
        // show as its empty state.
        val activity = showAppsTab(Files.createTempDirectory("appsplus").toFile())
        val placeholder = activity.findViewById<View>(R.id.empty_list_logo)
        waitFor { placeholder.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ap_appsplus_loader).visibility)
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.appsplus_reyclerview).visibility)
    }
}
