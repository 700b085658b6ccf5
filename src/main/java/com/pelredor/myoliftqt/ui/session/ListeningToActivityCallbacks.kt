/*
 * Records the most recent lifecycle callback from any activity in the shared
 * AppApplication.activityState, logging every event except creation. The field holds only the
 * latest event across all activities, not a per-activity state.
 */
package com.pelredor.myoliftqt.ui.session

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.ui.utils.AppUtility

class ListeningToActivityCallbacks: Application.ActivityLifecycleCallbacks {
    /**
     * Used as the log tag for every debugLog call below.
     */
    val TAG = ListeningToActivityCallbacks::class.java.getName()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Creation is the only event recorded without a log line.
        AppApplication.activityState = AppApplication.Companion.ACTIVITY_STATE.CREATED
    }

    override fun onActivityStarted(activity: Activity) {
        AppUtility.debugLog(TAG,"STARTED")
        AppApplication.activityState = AppApplication.Companion.ACTIVITY_STATE.STARTED
    }

    override fun onActivityResumed(activity: Activity) {
        AppUtility.debugLog(TAG,"RESUMED")
        AppApplication.activityState = AppApplication.Companion.ACTIVITY_STATE.RESUMED
    }

    override fun onActivityPaused(activity: Activity) {
        AppUtility.debugLog(TAG,"PAUSED")
        AppApplication.activityState = AppApplication.Companion.ACTIVITY_STATE.PAUSED
    }

    override fun onActivityStopped(activity: Activity) {
        AppUtility.debugLog(TAG,"STOPPED")
        // When one activity opens another, the older one's onStop comes after the newer one's
        // onResume, so the field ends as STOPPED while an activity is visible.
        AppApplication.activityState = AppApplication.Companion.ACTIVITY_STATE.STOPPED
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        AppUtility.debugLog(TAG,"SAVED_INSTANCE")
        // Saving state also overwrites the field, so the last value can be SAVED_INSTANCE instead
        // of PAUSED or STOPPED.
        AppApplication.activityState = AppApplication.Companion.ACTIVITY_STATE.SAVED_INSTANCE
    }

    override fun onActivityDestroyed(activity: Activity) {
        AppUtility.debugLog(TAG,"DESTROYED")
        AppApplication.activityState = AppApplication.Companion.ACTIVITY_STATE.DESTROYED
    }
}
