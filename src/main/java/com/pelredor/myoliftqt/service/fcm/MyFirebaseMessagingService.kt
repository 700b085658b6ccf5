/*
 * Receives Firebase Cloud Messaging pushes and turns them into local notifications, preference
 * flags and EventBus events, but only while the stored is_logged_ind flag is true. A message with
 * a notification part goes through the five-argument sendNotification. That overload picks
 * SessionActivity or MainActivity from the assessment flag, may download a picture, and the
 * message can also mark the Shopify email as verified. A data-only message goes through the
 * two-argument overload, which posts only for certain app activity states. Such a message can also
 * set both session-updated flags and post a MY_PLAN event two seconds later.
 */
package com.pelredor.myoliftqt.service.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.RedeemEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.eventbus.VerifyEmailEvent
import com.pelredor.myoliftqt.ui.main.MainActivity
import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import org.greenrobot.eventbus.EventBus

class MyFirebaseMessagingService : FirebaseMessagingService() {
    /**
     * Assigned anew at the start of every onMessageReceived. Both sendNotification overloads read
     * it, so calling them before that assignment throws UninitializedPropertyAccessException.
     */
    lateinit var appSharedPreferences: AppSharedPreferences

    /**
     * Preference key for the integer counter that the two-argument sendNotification uses as its
     * notification id.
     */
    val PUSH_NOTIFICATION_ID = "push_notification_id"

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        debugLog(TAG, "From: ${remoteMessage.from}")

        appSharedPreferences = AppSharedPreferences(this)
        // A missing key reads as false, so nothing below runs until the flag has been stored as
        // true.
        val isLogged = appSharedPreferences.getBooleanValue("is_logged_ind", false)

        // The whole RemoteMessage is serialised with Gson only so it can be written to the debug
        // log.
        val message = Gson().toJson(remoteMessage)
        debugLog(TAG, "Message data payload: json $message")
        debugLog(TAG, "Message data payload: object $remoteMessage")

        if (isLogged) {
            // Any non-empty data map triggers scheduleJob, whether or not the message also has a
            // notification part.
            if (remoteMessage.data.isNotEmpty()) {
                debugLog(TAG, "Message data payload: ${remoteMessage.data}")
                scheduleJob()
            }

            if (remoteMessage.notification != null) {
                // link and id stay empty unless the data map has non-blank redirectUrl and joinUrl
                // entries; a value of "  " also ends up as an empty string.
                var link = ""
                var id = ""
                if (remoteMessage.data.isNotEmpty()) {
                    link =
                        if (!remoteMessage.data["redirectUrl"].isNullOrBlank()) remoteMessage.data["redirectUrl"].orEmpty() else ""
                    id =
                        if (!remoteMessage.data["joinUrl"].isNullOrBlank()) remoteMessage.data["joinUrl"].orEmpty() else ""
                    Log.e(TAG, "Message data payload: json $id")
                }

                debugLog(TAG, "Message Notification Body: ${remoteMessage.notification?.body}")
                debugLog(TAG, " link $link")

                // Nothing is posted when the body is null, while a null title falls back to the
                // app name.
                remoteMessage.notification?.let { notification ->
                    notification.body?.let {
                        sendNotification(
                            it,
                            notification.title ?: getString(R.string.app_name),
                            notification.imageUrl,
                            link,
                            id
                        )
                    }
                }

                // String?.toBoolean is true only for "true" in any letter case. For example,
                // "TRUE" stores the flag and posts the event, but "yes" or a missing key gives
                // false and skips both.
                val isShopifyEmailVerified =
                    remoteMessage.data["isShopifyEmailVerified"].toBoolean()
                debugLog(TAG, " isShopifyEmailVerified $isShopifyEmailVerified")

                if (isShopifyEmailVerified) {
                    appSharedPreferences.putBooleanValue(
                        ApiRepository.KEY_SHOPIFY_EMAIL_VERIFIED,
                        isShopifyEmailVerified
                    )
                    // The VERIFY_EMAIL event is posted 500 ms later on the main looper, so
                    // EventBus subscribers in the default posting mode receive it on the main
                    // thread.
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        val messageEvent =
                            VerifyEmailEvent(RedeemEvent.VERIFY_EMAIL, "")
                        EventBus.getDefault().post(messageEvent)
                    }, 500)
                }
            } else if (remoteMessage.data.isNotEmpty()) {
                debugLog(TAG, "Message data payload: ${remoteMessage.data}")

                if (remoteMessage.data.isNotEmpty()) {
                    // Data-only path: the text comes from the "message" entry (empty if absent)
                    // and the title from "title", or the app name if absent.
                    val notification = remoteMessage.data["message"].orEmpty()
                    val title = remoteMessage.data["title"] ?: getString(R.string.app_name)
                    // In the NONE, STOPPED, SAVED_INSTANCE and PAUSED states the text is dropped
                    // without any notification, while the session flags below are still handled.
                    if (AppApplication.activityState != AppApplication.Companion.ACTIVITY_STATE.NONE &&
                        AppApplication.activityState != AppApplication.Companion.ACTIVITY_STATE.STOPPED &&
                        AppApplication.activityState != AppApplication.Companion.ACTIVITY_STATE.SAVED_INSTANCE &&
                        AppApplication.activityState != AppApplication.Companion.ACTIVITY_STATE.PAUSED
                    ) {
                        sendNotification(notification, title)
                    }

                    if (remoteMessage.data["isSessionUpdated"].toBoolean()
                    ) {
                        val isSessionUpdated =
                            remoteMessage.data["isSessionUpdated"].toBoolean()

                        if (isSessionUpdated) {
                            // Both preferences are only ever set to true in this class. The
                            // MY_PLAN MessageEvent follows 2000 ms later on the main looper.
                            appSharedPreferences.putBooleanValue(
                                "all_session_updated",
                                isSessionUpdated
                            )
                            appSharedPreferences.putBooleanValue(
                                "my_session_updated",
                                isSessionUpdated
                            )
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed({
                                val messageEvent = MessageEvent(
                                    UpdateEvent.MY_PLAN
                                )
                                EventBus.getDefault().post(messageEvent)
                            }, 2000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Firebase calls this when the registration token changes. The token is only logged and handed
     * to sendRegistrationToServer.
     */
    override fun onNewToken(token: String) {
        debugLog(TAG, "Refreshed token: $token")
        sendRegistrationToServer(token)
    }

    private fun scheduleJob() {}

    private fun handleNow() {
        debugLog(TAG, "Short lived task is done.")
    }

    private fun sendRegistrationToServer(token: String?) {}

    /**
     * Builds a notification whose tap opens SessionActivity once the assessment is complete, or
     * MainActivity otherwise, with redirectUrl and a coming_from tag as extras. joinUrl is only
     * tested for emptiness and is never itself put into the intent.
     */
    private fun sendNotification(
        messageBody: String,
        title: String,
        imageUrl: Uri?,
        redirectUrl: String,
        joinUrl: String
    ) {
        var intent: Intent? = null

        val isAssessmentComplete = appSharedPreferences.getBooleanValue(
            AppSharedPreferences.IS_ASSESSMENT_COMPLETE,
            false
        )

        intent = if (isAssessmentComplete) {
            Intent(this, SessionActivity::class.java)
        } else {
            Intent(this, MainActivity::class.java)
        }

        // The two branches differ only in coming_from: "zoom_notification" when joinUrl is
        // non-empty, and "notification" otherwise.
        val pendingIntent = if (joinUrl.isNotEmpty()) {
            intent?.putExtra("redirectUrl", redirectUrl)
            intent?.putExtra("coming_from", "zoom_notification")
            // Assigning flags replaces any earlier ones. SINGLE_TOP hands the intent to
            // onNewIntent of an instance already at the top instead of creating a new one.
            intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            // From Android 12 (API 31) a PendingIntent must declare its mutability, hence
            // FLAG_MUTABLE. Request code 0 with FLAG_UPDATE_CURRENT makes every notification for
            // the same activity share one PendingIntent whose extras are rewritten. Older
            // notifications therefore open with the newest redirectUrl and coming_from.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        } else {
            intent?.putExtra("redirectUrl", redirectUrl)
            intent?.putExtra("coming_from", "notification")
            intent?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    this,
                    0 /* Request code */,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        debugLog(TAG, " image url$imageUrl")

        // The image is downloaded synchronously only when imageUrl is set. If the URL is null or
        // the download fails, the notification is posted without a picture.
        val bitmap = getBitmapUrl(imageUrl)
        val x = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_2)
            .setColor(ContextCompat.getColor(getApplicationContext(), R.color.purple_200))
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        // bigLargeIcon(null) removes the large icon in the expanded view, so the image appears
        // there only as the big picture.
        if (bitmap != null) {
            x.setLargeIcon(bitmap)
                .setStyle(
                    NotificationCompat.BigPictureStyle()
                        .bigPicture(bitmap)
                        .bigLargeIcon(null)
                )
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Re-creating a channel with an existing id changes at most its name and description, so
        // the first importance stays in effect. On Android 8 and later that channel importance,
        // not PRIORITY_MAX, decides how intrusive the notification is.
        val channel = NotificationChannel(
            channelId,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        notificationManager.createNotificationChannel(channel)

        // The id is the current millisecond time cut to its low 32 bits, so each notification from
        // this overload normally gets its own id and stays next to the earlier ones.
        notificationManager.notify(
            System.currentTimeMillis().toInt() /* ID of notification */,
            x.build()
        )
    }

    /**
     * Posts a text-only notification that always opens SessionActivity with coming_from
     * "notification". Its request-code-0 PendingIntent is the same one the other overload builds
     * for SessionActivity, so whichever runs last sets the extras.
     */
    private fun sendNotification(
        messageBody: String, title: String
    ) {
        debugLog(TAG, " app state ${AppApplication.activityState}")
        val intent = SessionActivity::class.java

        val intent1 = Intent(this, intent)
        intent1?.putExtra("coming_from", "notification")
        intent1?.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP

        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0 /* Request code */,
                intent1,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                0 /* Request code */,
                intent1,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val x = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_notification_2)
            .setColor(ContextCompat.getColor(getApplicationContext(), R.color.purple_200))
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setSound(defaultSoundUri)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_MAX)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId,
            "Channel human readable title",
            NotificationManager.IMPORTANCE_DEFAULT
        )

        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        // Stored counter: the previous notification is replaced by the next id
        val timeStamp = appSharedPreferences.getIntValue(PUSH_NOTIFICATION_ID, 0)

        // For example, with a stored value of 4, the counter is saved as 5, notification 4 is
        // cancelled and notification 5 is posted, so at most one notification from this overload
        // stays visible.
        appSharedPreferences.putIntValue(PUSH_NOTIFICATION_ID, timeStamp + 1)

        notificationManager.createNotificationChannel(channel)

        notificationManager.cancel(timeStamp)

        notificationManager.notify(
            timeStamp + 1 /* ID of notification */,
            x.build()
        )
    }

    /**
     * Connects to the URL on the calling thread, decodes the stream into a Bitmap, then closes the
     * stream and the connection. It returns null for a null URL, for data BitmapFactory cannot
     * decode, and for any exception, including the ClassCastException a non-HTTP URL causes.
     */
    private fun getBitmapUrl(imageUrl: Uri?): Bitmap? {
        if (imageUrl != null) {
            try {
                val url: URL = URL(imageUrl.toString())
                val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                try {
                    connection.doInput = true
                    connection.connect()
                    val input: InputStream = connection.inputStream
                    return input.use { BitmapFactory.decodeStream(it) }
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

}
