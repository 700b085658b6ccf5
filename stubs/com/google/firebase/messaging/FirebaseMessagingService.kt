// Stand-in for Firebase Cloud Messaging's service (not served here): turns the message intents it is started with into onMessageReceived.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder
import java.util.concurrent.Executors

/**
 * A message intent (action ACTION_MESSAGING_EVENT) carries the data pairs as string extras, the
 * sender as "from" and the notification as "gcm.notification.title", ".body" and ".image".
 * As with the real service, onMessageReceived runs on a background thread.
 */
open class FirebaseMessagingService : Service() {
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "FirebaseMessaging").apply { isDaemon = true } }

    open fun onMessageReceived(message: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val extras = intent?.extras
        executor.execute {
            if (intent?.action == ACTION_MESSAGING_EVENT && extras != null) {
                val strings = extras.keySet().mapNotNull { key -> extras.getString(key)?.let { key to it } }.toMap()
                val n = "gcm.notification."
                val notification = if (strings.keys.any { it.startsWith(n) })
                    RemoteMessage.Notification(strings[n + "title"], strings[n + "body"], strings[n + "image"]) else null
                onMessageReceived(RemoteMessage(strings["from"], strings.filterKeys { it != "from" && !it.startsWith(n) }, notification))
            }
            stopSelf(startId)
        }
        return START_NOT_STICKY
    }

    companion object {
        const val ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT"
    }
}
