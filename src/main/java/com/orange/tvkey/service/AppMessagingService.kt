/*
 * Receives Firebase Cloud Messaging messages and turns the body of any notification payload into a
 * local notification that opens MainActivity. A counter, seeded in onCreate from the default
 * shared preferences, gives each posted notification its id. getNotificationId hands out the
 * current value and stores the next one, so ids keep rising across service restarts. On Android O
 * and later the channel is registered before each post. Messages without a notification body post
 * nothing.
 */
package com.orange.tvkey.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.preference.PreferenceManager
import android.support.v4.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.orange.tvkey.R
import com.orange.tvkey.ui.main.MainActivity
import timber.log.Timber
import java.util.concurrent.atomic.AtomicInteger

class AppMessagingService : FirebaseMessagingService() {

    /**
     * AtomicInteger so that getAndIncrement cannot return the same id twice when called from more
     * than one thread.
     */
    private val notificationId: AtomicInteger = AtomicInteger(0)

    override fun onCreate() {
        super.onCreate()

        // Restores the next id stored by getNotificationId; on first run the key is missing and
        // counting starts at 0.
        notificationId.set(PreferenceManager.getDefaultSharedPreferences(this).getInt(PREFS_NOTIFICATION_ID, 0))
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage?) {

        Timber.d("From: " + remoteMessage?.from)

        // Check if message contains a notification payload.
        remoteMessage?.notification?.body?.let {

            Timber.d("Message Notification Body: " + it)
            // Reached only with a non-null body; a null message, notification or body skips
            // posting.
            sendNotification(it)

        }
    }

    private fun sendNotification(messageBody: String) {

        val ctx: Context = this

        val intentInProgress = Intent(ctx, MainActivity::class.java)
        // If MainActivity is already in the task, the activities above it are cleared instead of
        // stacking another copy.
        intentInProgress.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // All notifications use the same request code, so they share one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes it on each call.
        val pendingIntent = PendingIntent.getActivity(ctx, 666, intentInProgress, PendingIntent.FLAG_UPDATE_CURRENT)

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder = NotificationCompat.Builder(ctx, channelId)
                .setSmallIcon(R.drawable.all_notification)
                .setContentTitle(getString(R.string.default_notification_title))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed to be registered
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {

            val channel = NotificationChannel(channelId,
                    getString(R.string.default_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT)

            // Creating a channel whose id already exists keeps the user's settings for it, so
            // repeating this for each message does not reset them.
            notificationManager.createNotificationChannel(channel)

        }

        // A new id per message gives each one its own notification instead of replacing the
        // previous one.
        notificationManager.notify(getNotificationId(), notificationBuilder.build())

    }

    private fun getNotificationId(): Int {

        // Example: with 5 stored, this returns 5 and 6 is saved, so the next message or service
        // start continues from 6.
        val notificationId = this.notificationId.getAndIncrement()

        PreferenceManager.getDefaultSharedPreferences(this)
                .edit()
                .putInt(PREFS_NOTIFICATION_ID, this.notificationId.get())
                .apply()

        return notificationId

    }

    companion object {
        const val PREFS_NOTIFICATION_ID = "PREFS_NOTIFICATION_ID"
    }

}
