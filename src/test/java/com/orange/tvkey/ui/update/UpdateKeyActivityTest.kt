/*
 * Checks how the key update screen follows the update status of one key. The activity opens with
 * the newVersionFound state and the V1 key type, and the test waits for the done subtitle before
 * changing anything. It then sets a downloading status and then an error status on the same key,
 * waits each time for the matching subtitle, and checks the progress bar, percent label, wait view
 * and next button. The key field is the same object given to the rule, so statuses set on it apply
 * to the rule's key.
 */
package com.orange.tvkey.ui.update

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.v1Key
import com.orange.tvkey.waitFor
import org.jetbrains.anko.intentFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UpdateKeyActivityTest {

    private val key = v1Key()

    @get:Rule
    val keys = KeysOnNetwork(key)

    @Test
    fun showsDownloadingThenErrorAndButtonCloses() {
        keys.select(key)
        val intent = RuntimeEnvironment.getApplication().intentFor<UpdateKeyActivity>(
                UpdateKeyActivity.EXTRA_UPDATE_STATUS_STATE to "newVersionFound", UpdateKeyActivity.EXTRA_KEY_TYPE to KeyTypeEnum.V1)
        val activity = Robolectric.buildActivity(UpdateKeyActivity::class.java, intent).setup().get()
        val subtitle = activity.findViewById<TextView>(R.id.key_subtitle)
        val progress = activity.findViewById<ProgressBar>(R.id.key_download_progress)
        val button = activity.findViewById<TextView>(R.id.button_next)
        waitFor { subtitle.text.toString() == activity.getString(R.string.update_key_subtitle_done) }

        // The 42 should come back both as the bar's progress and as the label "42%".
        key.setUpdateStatus("downloading", "3.2.0", 42)
        waitFor { subtitle.text.toString() == activity.getString(R.string.update_key_subtitle_progress) }
        assertEquals(42, progress.progress)
        assertEquals("42%", activity.findViewById<TextView>(R.id.key_download_percent).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.key_info_wait).visibility)
        assertEquals(View.GONE, button.visibility)

        key.setUpdateStatus("error", "3.2.0", -1)
        waitFor { subtitle.text.toString() == activity.getString(R.string.update_key_subtitle_error) }
        assertEquals(View.GONE, progress.visibility)
        assertEquals(activity.getString(R.string.update_key_button_skip), button.text.toString())
        button.performClick()
        // The skip button is expected to close the screen, which shows as isFinishing right after
        // the click.
        assertTrue(activity.isFinishing)
    }
}
