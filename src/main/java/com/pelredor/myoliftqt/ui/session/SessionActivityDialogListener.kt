/*
 * On any dialog action, whatever its event or data, it waits one second on the main thread, then
 * starts MainActivity in a fresh task and finishes the session activity.
 */
package com.pelredor.myoliftqt.ui.session

import android.content.Intent
import android.os.Handler
import android.os.Looper

import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.main.MainActivity

class SessionActivityDialogListener(private val activity: SessionActivity) : OnDialogActionListener {
    override fun onAction(event: Any, data: Any?) {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            val intent = Intent(activity.applicationContext, MainActivity::class.java)
            // These flags clear the existing task, so MainActivity becomes its only activity and
            // Back does not return to the session.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }, 1000)
    }
}
