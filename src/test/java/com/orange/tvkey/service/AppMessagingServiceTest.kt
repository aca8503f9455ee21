/*
 * Starts AppMessagingService under Robolectric with two messages from one sender, one with a body
 * and one without, and checks what the notification manager records.
 */
package com.orange.tvkey.service

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.orange.tvkey.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppMessagingServiceTest {

    @Test
    fun aPushMessageWithABodyBecomesANotificationThatOpensTheMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        val service = Robolectric.buildService(AppMessagingService::class.java).create().get()
        // onStartCommand is called directly with the extras, under start ids 1 and 2.
        service.onStartCommand(Intent().putExtra("from", "sender").putExtra("body", "New firmware"), 0, 1)
        service.onStartCommand(Intent().putExtra("from", "sender"), 0, 2)

        val notifications = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        // single() fails on zero or several notifications, so the message without a body must post
        // none.
        val notification = notifications.single()
        assertEquals("New firmware", shadowOf(notification).contentText)
        // The content intent must open MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component?.className)
    }
}
