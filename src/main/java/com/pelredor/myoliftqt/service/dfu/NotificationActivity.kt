/*
 * Trampoline activity for a notification tap. When it is the root of a fresh task, it starts
 * SessionActivity beneath DeviceInfoActivity and passes its own extras on to DeviceInfoActivity.
 * In every case it finishes itself at once.
 */
package com.pelredor.myoliftqt.service.dfu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelredor.myoliftqt.ui.session.SessionActivity
import com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoActivity

class NotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If other activities already sit below it, nothing is launched and it simply closes,
        // which leaves the user on that existing stack.
        if (isTaskRoot) {
            val parentIntent = Intent(this, SessionActivity::class.java)
            parentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val targetIntent = Intent(this, DeviceInfoActivity::class.java)
            if (intent != null && intent.extras != null) {
                val extras = intent.extras
                if (extras != null) {
                    targetIntent.putExtras(extras)
                }
            }

            // Finally create the synthetic backstack
            startActivities(arrayOf(parentIntent, targetIntent))
        }
        finish()
    }
}
