package com.pelredor.myoliftqt.service.localnotification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.pelredor.myoliftqt.R

/**
 * Fires at the scheduled expert call's start time (NotificationUtils.setReminder) and posts the
 * reminder, which opens the expert tab.
 */
class ReminderBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val notificationUtils = NotificationUtils(context)
        val builder = notificationUtils.setNotification(
            context.getString(R.string.title_talk_to_an_expert),
            context.getString(R.string.join_zoom_call)
        )
        notificationUtils.getManager().notify(REMINDER_ID, builder.build())
    }

    companion object {
        private const val REMINDER_ID = 1001
    }
}
