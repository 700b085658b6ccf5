/*
 * Builds local notifications that open SessionActivity and schedules a one-shot alarm that fires
 * ReminderBroadcast. setNotification registers the channel first, then returns a builder without
 * posting it, so the caller must post it, for example through getManager(). setReminder gives
 * AlarmManager a broadcast PendingIntent set for an absolute wall-clock time. The activity intent,
 * the reminder intent and shared preferences all carry the same "coming_from" marker.
 */
package com.pelredor.myoliftqt.service.localnotification

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility

class NotificationUtils(base: Context?) : ContextWrapper(base) {

    var TIMELINE_CHANNEL_NAME = "Timeline notification"
    /**
     * The builder in setNotification refers to this ID, so it must match the channel that
     * createChannel registers.
     */
    var CHANNEL_ID = "notification channel"
    private var notificationManager: NotificationManager? = null
    val appSharedPreferences: AppSharedPreferences? = AppSharedPreferences(this)

    var context: Context? = base

    fun setNotification(title: String?, body: String?): NotificationCompat.Builder {

        createChannel()
        val intent = Intent(this, SessionActivity::class.java)
        intent.putExtra("coming_from", "zoom_notification")
        // Writing the marker to preferences makes it visible to code that reads preferences rather
        // than the intent extra.
        appSharedPreferences?.putStringValue("coming_from", "zoom_notification")
        // flags to open app not to create new activity
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP;

        // From Android 12 a PendingIntent must state its mutability. Request code 0 with
        // FLAG_UPDATE_CURRENT means each call replaces the extras of the earlier pending intent
        // rather than making a new one.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        Log.d("testing","setNotification==========zoom_notification")
        // On Android 8 and above the channel's importance, not PRIORITY_MAX, decides how intrusive
        // the notification is.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_2)
            .setColor(
                ContextCompat.getColor(
                    applicationContext,
                    R.color.purple_200
                )
            )
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)
    }

    /**
     * Creating a channel whose ID already exists only updates its name, so calling this before
     * every notification is harmless.
     */
    private fun createChannel() {
        // notification channels exist only on Oreo and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val tiamlineChannel = NotificationChannel(
                CHANNEL_ID,
                TIMELINE_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT
            )

            tiamlineChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

            getManager().createNotificationChannel(tiamlineChannel)

        }

    }

    /**
     * Looks up the system service once and caches it for later calls.
     */
    fun getManager(): NotificationManager {
        if (notificationManager == null) {
            notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager as NotificationManager

    }

    /**
     * currentTime is epoch milliseconds, because RTC_WAKEUP uses wall-clock time and wakes the
     * device.
     */
    fun setReminder(currentTime: Long) {
        AppUtility.debugLog(SessionActivity::class.java.name, " current date $currentTime")
        val intent = Intent(context, ReminderBroadcast::class.java)
        intent.putExtra("coming_from", "zoom_notification")
        // Request code 0 and an equal intent give the same PendingIntent, so a new call replaces
        // any alarm that is still pending.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // From API 19, set() may deliver the alarm later than the requested time.
        alarmManager.set(AlarmManager.RTC_WAKEUP, currentTime, pendingIntent)
    }

    fun NotificationUtils() {}

}
