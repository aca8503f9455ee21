/*
 * Checks the help screens: the FAQ page chosen by key type, the fallback to a bundled asset copy
 * when loading fails, and back navigation. The first test starts HelpActivity directly with a V2
 * key type and an anchor. The second goes through MainActivity's help tab, where a key type
 * chooser comes first. The tests call the shadow's WebViewClient callbacks by hand and then idle
 * the main looper before checking visibility.
 */
package com.orange.tvkey.ui.help

import android.content.Intent
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.view.View
import android.webkit.WebView
import com.orange.tvkey.R
import com.orange.tvkey.StandInServers
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HelpFragmentTest {

    @get:Rule
    val servers = StandInServers()

    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun helpForAV2KeyOpensItsFaqAtTheAnchorOrTheLocalPageOnError() {
        val intent = Intent(app, HelpActivity::class.java)
                .putExtra(HelpActivity.EXTRA_KEY_TYPE, KeyTypeEnum.V2).putExtra(HelpActivity.EXTRA_ANCHOR_ID, "#rcu")
        val help = Robolectric.buildActivity(HelpActivity::class.java, intent).setup().get()
        val web = help.findViewById<WebView>(R.id.web_view_help)
        assertEquals("https://faq.example/receiver/static/faq/faq_v2.html#rcu", shadowOf(web).lastLoadedUrl)
        // Only a finished page load shows the web view and hides the key type chooser.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(web.isShown)
        assertFalse(help.findViewById<View>(R.id.layout_choosekeytype).isShown)

        // An error on the remote URL must reload the same page and anchor from the app's assets.
        // -2 is WebViewClient.ERROR_HOST_LOOKUP.
        shadowOf(web).webViewClient.onReceivedError(web, -2, "offline", shadowOf(web).lastLoadedUrl)
        assertEquals("file:///android_asset/help/faq_v2.html#rcu", shadowOf(web).lastLoadedUrl)
        // The anchor only works if the bundled page contains an element with id rcu.
        assertTrue("id=\"rcu\"" in app.assets.open("help/faq_v2.html").reader().readText())

        // This screen has no chooser to return to, so back finishes the activity.
        help.onBackPressed()
        assertTrue(help.isFinishing)
    }

    @Test
    fun helpTabAsksTheKeyTypeAndBackReturnsToTheChoice() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation_bar).selectedItemId = R.id.navigation_help
        shadowOf(Looper.getMainLooper()).idle()
        val chooser = main.findViewById<View>(R.id.layout_choosekeytype)
        val web = main.findViewById<WebView>(R.id.web_view_help)
        assertTrue(chooser.isShown)

        // Choosing V1 loads that key's FAQ with no anchor and hides the chooser.
        chooser.findViewById<View>(R.id.button_v1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("https://faq.example/receiver/static/faq/faq_v1.html", shadowOf(web).lastLoadedUrl)
        assertFalse(chooser.isShown)

        // The first back returns to the chooser and keeps the activity. Only a second back
        // finishes it.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(chooser.isShown)
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
