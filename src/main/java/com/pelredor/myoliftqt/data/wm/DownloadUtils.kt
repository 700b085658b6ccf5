/*
 * Schedules background image downloads: each call builds a one-time WorkManager request for
 * SessionImageDownloadWorker that waits for a connected network, then enqueues it under a fresh
 * unique name.
 */
package com.pelredor.myoliftqt.data.wm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.pelredor.myoliftqt.ui.utils.AppUtility

class DownloadUtils(val lifecycleOwner: LifecycleOwner,
                    val context: FragmentActivity
) {

    private val TAG = DownloadUtils::class.java.name
    private val workManager = WorkManager.getInstance(context)

    fun startDownloadingImages() {
        try {
            AppUtility.debugLog(TAG," startDownloadingImages called")
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            // The shared tag lets every request made here be looked up or cancelled together
            // through WorkManager.
            val workRequest = OneTimeWorkRequest.Builder(SessionImageDownloadWorker::class.java)
                .addTag("SessionImageDownloadWorker")
                .setConstraints(constraints)
                .build()

            // The name carries the current millisecond, so separate calls normally get separate
            // names and run independently; APPEND_OR_REPLACE only chains calls made within the
            // same millisecond.
            workManager.enqueueUniqueWork(
                "oneSessionDownloadWork_${System.currentTimeMillis()}",
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
        } catch (e: Exception) {
            // Failures are printed and logged but not rethrown, so the caller gets no sign that
            // nothing was scheduled.
            e.printStackTrace();
            AppUtility.debugLog(TAG," exception ${e.localizedMessage}")
        }
    }

}
