/*
 * Checks the two-page completion screen: the connected page formats the key name and network from
 * the intent extras and shows the V2 image, then its button moves to the ready page, whose button
 * starts an ACTION_VIEW intent. Back is ignored on the first page and finishes with RESULT_OK on
 * the second.
 */
package com.orange.tvkey.ui.setup

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.shownText
import com.orange.tvkey.ui.setup.complete.SetupCompleteActivity
import com.orange.tvkey.ui.setup.complete.SetupCompleteConnectedFragment
import com.orange.tvkey.ui.setup.complete.SetupCompleteReadyFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetupCompleteTest {

    @Test
    fun showsTheKeysNameTypeAndNetworkThenTheOrangeTvCard() {
        // The extras are written by their string keys, which must match what the activity reads.
        val activity = Robolectric.buildActivity(SetupCompleteActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), SetupCompleteActivity::class.java)
                        .putExtra("EXTRA_KEY_NAME", "Chambre").putExtra("EXTRA_KEY_TYPE", KeyTypeEnum.V2).putExtra("EXTRA_SSID", "Home"))
                .setup().get()
        // single() requires exactly one connected fragment to be attached.
        val connected = activity.supportFragmentManager.fragments.filterIsInstance<SetupCompleteConnectedFragment>().single().view!!
        assertNotNull(connected.shownText(activity.getString(R.string.setup_complete_connected_subtitle, "Chambre", "Home")))
        assertEquals(R.drawable.setupcompleteconnected_keyv2, shadowOf(connected.findViewById<ImageView>(R.id.imageview).drawable).createdFromResId)
        // Back on the first page must not close the screen.
        activity.onBackPressed()
        assertFalse(activity.isFinishing)

        connected.findViewById<View>(R.id.button).performClick()
        val ready = activity.supportFragmentManager.fragments.filterIsInstance<SetupCompleteReadyFragment>().single().view!!
        assertNotNull(ready.shownText(activity.getString(R.string.orange_app_tv_update_name)))
        ready.findViewById<View>(R.id.button).performClick()
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
        // On the ready page back finishes and reports RESULT_OK.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }
}
