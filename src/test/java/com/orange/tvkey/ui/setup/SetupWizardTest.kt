/*
 * Walks the setup wizard: choosing a V2 key, paging through its steps, opening help and handing
 * off to Bluetooth pairing, and checks that a key of the wizard's type showing up during WPS opens
 * setup complete. page() finds the fragment for the pager's current item by comparing its step
 * with SetupWizardStep values by ordinal, and click() taps a view on that page then idles the main
 * looper so the page change is done before the next check. Both keys start unfound so the second
 * test decides when they appear.
 */
package com.orange.tvkey.ui.setup

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import com.orange.tvkey.HOME_AP
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.ui.help.HelpActivity
import com.orange.tvkey.ui.setup.bluetooth.BluetoothPairingActivity
import com.orange.tvkey.ui.setup.complete.SetupCompleteActivity
import com.orange.tvkey.ui.setup.wizard.SetupWizardActivity
import com.orange.tvkey.ui.setup.wizard.SetupWizardStep
import com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment
import com.orange.tvkey.v1Key
import com.orange.tvkey.v2Key
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class SetupWizardTest {

    private val v2 = v2Key()

    @get:Rule
    val keys = KeysOnNetwork(v1Key(), v2, foundAtStart = false)

    private fun SetupWizardActivity.pager() = findViewById<ViewPager>(R.id.viewpager)

    /**
     * Relies on SetupWizardStep order matching pager order: pager item n is the step at ordinal n.
     */
    private fun SetupWizardActivity.page(): View = supportFragmentManager.fragments.filterIsInstance<SetupWizardStepFragment>()
            .first { it.step == SetupWizardStep.values()[pager().currentItem] }.view!!

    private fun SetupWizardActivity.click(id: Int) {
        page().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun chooseV2AndWalkTheWizardToWps() {
        val choose = Robolectric.buildActivity(ChooseKeyTypeActivity::class.java).setup().get()
        choose.findViewById<View>(R.id.button_v2).performClick()
        val request = shadowOf(choose).nextStartedActivityForResult
        assertEquals(KeyTypeEnum.V2, request.intent.getSerializableExtra("EXTRA_KEY_TYPE"))
        val wizard = Robolectric.buildActivity(SetupWizardActivity::class.java, request.intent).setup().get()
        // The first page shows the V2 connection image.
        assertEquals(R.drawable.setupwizardstep_connectusbtokeyv2, shadowOf((wizard.page().findViewById<ImageView>(R.id.imageview)).drawable).createdFromResId)

        // From page 0, primary leads to VERIFY, secondary goes back to 0, and two more primaries
        // reach WPS_PAIRING.
        wizard.click(R.id.button_primary)
        assertEquals(SetupWizardStep.VERIFY.ordinal, wizard.pager().currentItem)
        wizard.click(R.id.button_secondary)
        assertEquals(0, wizard.pager().currentItem)
        wizard.click(R.id.button_primary)
        wizard.click(R.id.button_primary)
        assertEquals(SetupWizardStep.WPS_PAIRING.ordinal, wizard.pager().currentItem)

        // The help menu item is fed in directly, since Robolectric shows no action bar to tap.
        wizard.onOptionsItemSelected(RoboMenuItem(R.id.help))
        val help = shadowOf(wizard).nextStartedActivity
        assertEquals(HelpActivity::class.java.name, help.component!!.className)
        assertEquals(KeyTypeEnum.V2, help.getSerializableExtra("EXTRA_KEY_TYPE"))

        // Primary on the WPS page starts Bluetooth pairing for a result.
        wizard.click(R.id.button_primary)
        val pairing = shadowOf(wizard).nextStartedActivityForResult
        assertEquals(BluetoothPairingActivity::class.java.name, pairing.intent.component!!.className)
        shadowOf(wizard).receiveResult(pairing.intent, Activity.RESULT_OK, null)
        assertTrue(wizard.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(wizard).resultCode)
        // Results are not passed up the stack by Robolectric, so the wizard's OK is handed to the
        // chooser here.
        shadowOf(choose).receiveResult(request.intent, Activity.RESULT_OK, null)
        assertTrue(choose.isFinishing)
    }

    @Test
    fun keyOfTheWizardsTypeAppearingDuringWpsOpensSetupComplete() {
        // The phone is on the home network first so the wizard can pass its SSID to setup
        // complete.
        joinWifi(HOME_AP.ssid, HOME_AP.bssid)
        val wizard = Robolectric.buildActivity(SetupWizardActivity::class.java, Intent(RuntimeEnvironment.getApplication(),
                SetupWizardActivity::class.java).putExtra("EXTRA_KEY_TYPE", KeyTypeEnum.V2)).setup().get()
        wizard.click(R.id.button_primary)
        wizard.click(R.id.button_primary)

        // Both keys appear; only the V2 one matches the wizard's type.
        keys.find()
        shadowOf(Looper.getMainLooper()).idle()
        val complete = shadowOf(wizard).nextStartedActivityForResult.intent
        assertEquals(SetupCompleteActivity::class.java.name, complete.component!!.className)
        assertEquals(v2.name, complete.getStringExtra("EXTRA_KEY_NAME"))
        assertEquals(KeyTypeEnum.V2, complete.getSerializableExtra("EXTRA_KEY_TYPE"))
        assertEquals(HOME_AP.ssid, complete.getStringExtra("EXTRA_SSID"))
        // Only one activity is started, so the V1 key appearing as well must not trigger setup
        // complete.
        assertNull(shadowOf(wizard).nextStartedActivityForResult)
    }
}
