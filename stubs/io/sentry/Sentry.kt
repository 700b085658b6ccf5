// Stand-in for the Sentry SDK (not served here): what would be reported is written to the log.
package io.sentry

import android.util.Log

object Sentry {
    @JvmStatic
    fun captureMessage(message: String) {
        Log.i("Sentry", message)
    }
}
