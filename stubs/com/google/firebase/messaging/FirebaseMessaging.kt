// Stand-in for Firebase Cloud Messaging (not served here): the registration token is made on the device and kept in its preferences.
package com.google.firebase.messaging

import android.app.ActivityThread
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {

    /** The device's token, made once. */
    val token: Task<String>
        get() {
            // The real SDK takes its context from its init provider; the stand-in has none.
            val context: Context = ActivityThread.currentApplication()
            val prefs = context.getSharedPreferences("firebase_messaging_standin", Context.MODE_PRIVATE)
            prefs.getString("token", null)?.let { return Tasks.forResult(it) }
            val token = UUID.randomUUID().toString()
            prefs.edit().putString("token", token).apply()
            return Tasks.forResult(token)
        }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
