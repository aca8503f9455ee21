/*
 * Checks the first line of the expert debug log for each key generation, and that the mail button
 * sends the log. firstLine selects the key on the KeysOnNetwork rule, starts ExpertActivity with
 * the key type extra, keeps the controller in screen, and waits until the log view has text.
 * closeScreen then takes that controller through pause, stop and destroy after each test.
 */
package com.orange.tvkey.ui.expert

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import com.orange.tvkey.KeysOnNetwork
import com.orange.tvkey.R
import com.orange.tvkey.data.KeyTypeEnum
import com.orange.tvkey.standin.KeyStandIn
import com.orange.tvkey.v1Key
import com.orange.tvkey.v2Key
import com.orange.tvkey.waitFor
import org.jetbrains.anko.intentFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ExpertActivityTest {

    private val v1 = v1Key()
    private val v2 = v2Key()

    @get:Rule
    val keys = KeysOnNetwork(v1, v2)

    private var screen: ActivityController<ExpertActivity>? = null

    /**
     * Matches the timestamp prefix of each log line: two digits, slash, two digits, slash, four
     * digits, a space, three two-digit time fields, then the " ; " separator.
     */
    private val time = "\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d ; "

    private fun firstLine(key: KeyStandIn, type: KeyTypeEnum): Pair<Activity, String> {
        keys.select(key)
        val intent = RuntimeEnvironment.getApplication().intentFor<ExpertActivity>(ExpertActivity.EXTRA_KEY_TYPE to type)
        screen = Robolectric.buildActivity(ExpertActivity::class.java, intent).setup()
        val activity = screen!!.get()
        val log = activity.findViewById<TextView>(R.id.expert_debug_log_view)
        waitFor { log.text.isNotEmpty() }
        // The activity is returned with the line so a test can click its buttons afterwards.
        return activity to log.text.lines().first()
    }

    /** Stops the screen's log timer, which would otherwise post into the tests that run after. */
    @After
    fun closeScreen() {
        screen?.pause()?.stop()?.destroy()
    }

    @Test
    fun v1LogLineAndMail() {
        val (activity, line) = firstLine(v1, KeyTypeEnum.V1)
        // The line itself is the assertion message, so a failed match shows the actual text.
        assertTrue(line, line.matches(Regex("$time\\d+ ; \\d+ ; \\S+ ; \\d+%")))

        activity.findViewById<TextView>(R.id.expert_send_email_button).performClick()
        // The started intent wraps the send intent in EXTRA_INTENT, as a chooser does, so the mail
        // is unwrapped from there.
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The mail body must begin with the log, checked through its first line.
        assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().startsWith(line))
    }

    @Test
    fun v2LogLine() {
        val (_, line) = firstLine(v2, KeyTypeEnum.V2)
        assertTrue(line, line.matches(Regex("$time\\S+ ; \\S+ ; \\d+% ; AUTO ; 2.2")))
    }
}
