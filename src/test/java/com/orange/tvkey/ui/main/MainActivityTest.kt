/*
 * Checks the splash delay, MainActivity's tabs and empty key list, saving found keys after the
 * activity is recreated, and the versioning dialogs. The StandInServers rule supplies
 * versioningFile, which tests fill with versioning data before the app reads it. KeysOnNetwork is
 * built with foundAtStart = false, and a test calls find() when it wants the key found.
 * viewedItems filters the logged analytics events to VIEW_ITEM and maps them to their ITEM_ID.
 * versioningDialog writes new data, posts AppForegroundEvent on the app's bus, and waits for one
 * more shown dialog, so each call returns the newly shown dialog.
 */
package com.orange.tvkey.ui.main

import android.content.Intent
import android.graphics.RectF
import android.os.Looper
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.MainApplication
import com.orange.tvkey.R
import com.orange.tvkey.StandInServers
import com.orange.tvkey.data.AppForegroundEvent
import com.orange.tvkey.database.KeyDao
import com.orange.tvkey.database.KeyInfo
import com.orange.tvkey.koin
import com.orange.tvkey.ui.about.AboutFragment
import com.orange.tvkey.ui.apps.AppsFragment
import com.orange.tvkey.ui.help.HelpFragment
import com.orange.tvkey.ui.settings.SettingsFragment
import com.orange.tvkey.ui.setup.ChooseKeyTypeActivity
import com.orange.tvkey.ui.splash.SplashActivity
import com.orange.tvkey.v1Key
import com.orange.tvkey.versioningData
import com.orange.tvkey.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val servers = StandInServers()

    @get:Rule
    val keys = KeysOnNetwork(v1Key(), foundAtStart = false)

    /**
     * Each logged event is a pair of name and bundle, and only view events are kept, in logging
     * order.
     */
    private fun viewedItems() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).loggedEvents
            .filter { it.first == FirebaseAnalytics.Event.VIEW_ITEM }.map { it.second.getString(FirebaseAnalytics.Param.ITEM_ID) }

    @Test
    fun splashOpensMainAfterItsDelay() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing has started by 1100 ms, but MainActivity has started by 1200 ms, so the splash
        // delay falls within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        assertNull(shadowOf(splash).peekNextStartedActivity())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(listOf("splash_screen"), viewedItems())
    }

    @Test
    fun eachTabShowsItsPageAndIsLogged() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = main.findViewById<ViewPager>(R.id.main_pager)
        // Each bottom bar item is paired with the fragment class that must be the only one with
        // userVisibleHint set after selection.
        val tabs = listOf(R.id.navigation_apps to AppsFragment::class.java, R.id.navigation_help to HelpFragment::class.java,
                R.id.navigation_about to AboutFragment::class.java, R.id.navigation_settings to SettingsFragment::class.java)
        tabs.forEach { (id, page) ->
            main.findViewById<BottomNavigationView>(R.id.navigation_bar).selectedItemId = id
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(page, main.supportFragmentManager.fragments.single { it.userVisibleHint }.javaClass)
            assertTrue(pager.getChildAt(pager.currentItem).isShown)
        }
        // One view item per tab, in the order selected. An exact list means starting MainActivity
        // logged no other view item.
        assertEquals(listOf("appli_compatible", "aide", "apropos", "home_page_pas_de_cle"), viewedItems())
    }

    @Test
    fun withoutKeysTheKeyListOffersToAddOne() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // With no key found, layout_root is not shown.
        assertFalse(main.findViewById<View>(R.id.layout_root).isShown)
        // the empty layout's image, scaled to its width, sits at its bottom
        val image = main.findViewById<View>(R.id.layout_empty).findViewById<ImageView>(R.id.imageview)
        // Mapping the drawable's bounds through the image matrix gives where it is drawn. Its
        // bottom must match the view's height within one pixel.
        val shown = RectF(image.drawable.bounds).also { image.imageMatrix.mapRect(it) }
        assertEquals(image.height.toFloat(), shown.bottom, 1f)
        main.findViewById<View>(R.id.layout_empty).findViewById<View>(R.id.button).performClick()
        assertEquals(ChooseKeyTypeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun aRecreatedMainLeavesTheAppSavingTheKeysItFinds() {
        // The activity is recreated before any key is found, so saving must keep working after the
        // first instance is gone.
        Robolectric.buildActivity(MainActivity::class.java).setup().recreate()
        keys.find()
        val routeId = keys.castManager.keyList.single().id
        var saved: KeyInfo? = null
        // Each waitFor round runs the lookup off the test thread and joins it before checking for
        // the row.
        waitFor { thread { saved = koin<KeyDao>().findKey(routeId) }.join(); saved != null }
        assertEquals("Salon", saved!!.name)
    }

    private fun versioningDialog(main: MainActivity, data: String): MaterialDialog {
        servers.versioningFile.writeText(data)
        // Counting shown dialogs first lets the wait spot the new one while earlier dialogs are
        // still recorded.
        val shown = ShadowDialog.getShownDialogs().size
        MainApplication.instance.globalBusSubscriber.post(AppForegroundEvent)
        waitFor { ShadowDialog.getShownDialogs().size > shown }
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    /**
     * Lists the visible buttons' texts, negative before positive.
     */
    private fun MaterialDialog.buttons() = listOf(DialogAction.NEGATIVE, DialogAction.POSITIVE)
            .map { getActionButton(it) }.filter { it.isShown }.map { it.text.toString() }

    @Test
    fun mandatoryUpdateOpensTheStoreAndQuits() {
        // The data is written before the activity starts, so the dialog appears at launch without
        // posting a foreground event.
        servers.versioningFile.writeText(versioningData("oldest_supported" to "3.1.0"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals("This version is no longer supported. Please update the app.", dialog.contentView!!.text.toString())
        // Not cancelable, so back or a touch outside cannot dismiss the mandatory update.
        assertFalse(shadowOf(dialog).isCancelable)
        assertEquals(listOf("Quit", "Update"), dialog.buttons())

        // Update opens the app's market page and finishes the activity.
        dialog.getActionButton(DialogAction.POSITIVE).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.orange.tvkey", store.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun eachVersioningTypeHasItsButtonsAndOnlyARefusedServiceQuits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Each data shape has its own buttons. A message gives OK, end_of_life gives Quit, and the
        // default data gives OK and Update.
        assertEquals(listOf("OK"), versioningDialog(main, versioningData("latest" to "3.0.3", "message" to "Maintenance tonight.")).buttons())
        assertEquals(listOf("Quit"), versioningDialog(main, versioningData("end_of_life" to true)).buttons())
        val optional = versioningDialog(main, versioningData())
        // Only one dialog is still showing, so each new versioning dialog has replaced the one
        // before.
        assertEquals(1, ShadowDialog.getShownDialogs().count { it.isShowing })
        assertEquals(listOf("OK", "Update"), optional.buttons())

        // The optional update opens the market page but leaves the activity running.
        optional.getActionButton(DialogAction.POSITIVE).performClick()
        assertEquals("market://details?id=com.orange.tvkey", shadowOf(main).nextStartedActivity.dataString)
        assertFalse(main.isFinishing)
        // For the unsupported-version dialog the negative button is Quit, and it finishes the
        // activity.
        versioningDialog(main, versioningData("oldest_supported" to "3.1.0")).getActionButton(DialogAction.NEGATIVE).performClick()
        assertTrue(main.isFinishing)
    }
}
