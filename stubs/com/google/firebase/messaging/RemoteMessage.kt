// Stand-in for Firebase Cloud Messaging's message (not served here): sender, data pairs and notification.
package com.google.firebase.messaging

import android.net.Uri

class RemoteMessage(val from: String?, val data: Map<String, String>, val notification: Notification?) {

    /** The image address is kept as text, so the message stays plain to serialize. */
    class Notification(val title: String?, val body: String?, private val image: String?) {
        val imageUrl: Uri?
            get() = image?.let { Uri.parse(it) }
    }
}
