/*
 * Drives MainActivity's About tab under Robolectric. It covers the menu's pages, going back to the
 * menu, analytics logging, and the improvement-programme switch on the trust badge screen. Before
 * each test, setup() builds MainActivity, the bottom bar is switched to the About item, and the
 * main looper is idled so the fragment transaction commits. Only then is the single
 * AboutFragment's view taken. The toolbar and menu getters look the view up on every read, so they
 * see the state after later navigation. After any click or back press that changes fragments, the
 * main looper must be idled before asserting.
 */
package com.orange.tvkey.ui.about

import android.content.pm.ActivityInfo
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v7.widget.SwitchCompat
import android.support.v7.widget.Toolbar
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ListView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.d4m.edo.about.ESSAboutWebViewFragment
import com.orange.essentials.otb.OtbActivity
import com.orange.tvkey.R
import com.orange.tvkey.StandInServers
import com.orange.tvkey.koin
import com.orange.tvkey.texts
import com.orange.tvkey.tool.AnalyticsTools
import com.orange.tvkey.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AboutFragmentTest {

    @get:Rule
    val servers = StandInServers()

    private lateinit var main: MainActivity
    private lateinit var about: View
    private val toolbar get() = about.findViewById<Toolbar>(R.id.toolbar)
    private val menu get() = about.findViewById<ListView>(R.id.about_menu_list)

    @Before
    fun showAboutTab() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.navigation_bar).selectedItemId = R.id.navigation_about
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the tab produced zero or several AboutFragment instances, and view!!
        // fails if that fragment has not created its view yet.
        about = main.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single().view!!
    }

    @Test
    fun menuOpensAPageUnderItsTitleAndBackReturnsToTheMenu() {
        assertEquals("About", toolbar.title)
        // drop(1) skips the first text found in the fragment view, leaving the menu rows in
        // display order.
        assertEquals(listOf("TV key", "Version 3.0.3", "Legal notice", "Terms of use", "Privacy policy", "Trust badge"),
                texts(about).drop(1))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.requestedOrientation)

        // Position and id 1 select the row asserted below as the terms page, so the item's
        // position, not its text, picks the page.
        menu.performItemClick(null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Terms of use", toolbar.title)
        assertNotNull(toolbar.navigationIcon)
        // The web page sits two fragment managers deep. AboutFragment's child manager holds the
        // container at fragment_ess_about, and that container's own child manager holds the
        // ESSAboutWebViewFragment.
        val container = main.supportFragmentManager.fragments.filterIsInstance<AboutFragment>().single()
                .childFragmentManager.findFragmentById(R.id.fragment_ess_about)!!
        val page = container.childFragmentManager.fragments.filterIsInstance<ESSAboutWebViewFragment>().single().view as WebView
        assertEquals("file:///android_asset/about/terms_of_use.html", shadowOf(page).lastLoadedUrl)
        // last() means the page's ITEM_ID must be the most recently logged event, after the tab
        // view logged earlier.
        assertEquals("apropos_info_cgu", FirebaseAnalytics.getInstance(main).loggedEvents.last().second.getString(FirebaseAnalytics.Param.ITEM_ID))

        // Back must pop the page and keep the activity alive, not finish it.
        main.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("About", toolbar.title)
        assertTrue(menu.isShown)
        assertFalse(main.isFinishing)
    }

    @Test
    fun leavingTheImprovementProgrammeIsConfirmedThenStopsAnalytics() {
        // The trust badge screen starts as a separate activity. Its intent is taken from the
        // shadow and built by hand, because Robolectric only records started activities.
        menu.performItemClick(null, 3, 3)
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(OtbActivity::class.java.name, intent.component!!.className)
        val badge = Robolectric.buildActivity(OtbActivity::class.java, intent).setup().get()
        val list = badge.findViewById<ViewGroup>(R.id.otb_list)
        // single fails unless exactly one row of the list contains the programme's label.
        val row = (0 until list.childCount).map(list::getChildAt).single { "Improvement programme" in texts(it) }
        val switch = row.findViewById<SwitchCompat>(R.id.otb_row_switch)
        assertTrue(switch.isChecked)

        // Switching off first asks for confirmation. The negative button must leave both the
        // switch and the analytics state unchanged.
        switch.performClick()
        var dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.getActionButton(DialogAction.NEGATIVE).performClick()
        assertTrue(switch.isChecked)
        assertTrue(koin<AnalyticsTools>().improvementIsActive())

        switch.performClick()
        dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("Leave the improvement programme?", dialog.titleView.text.toString())
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        assertFalse(switch.isChecked)
        assertFalse(koin<AnalyticsTools>().improvementIsActive())

        // Clearing the recorded dialogs lets the null check below prove that switching back on
        // shows no confirmation.
        ShadowDialog.reset()
        switch.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(koin<AnalyticsTools>().improvementIsActive())
    }
}
