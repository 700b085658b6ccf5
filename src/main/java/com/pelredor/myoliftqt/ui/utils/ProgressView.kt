/*
 * Shows and hides one shared, full-screen loading dialog kept in companion-object state.
 * displayProgress builds the dialog on first use from the context it is given, then shows it only
 * if that context's activity is not finishing; later calls reuse the same dialog. hideProgress
 * posts a dismissal to the main thread. clearProgress hides the dialog and then drops it, so the
 * next displayProgress builds a new one against the context it receives.
 */
package com.pelredor.myoliftqt.ui.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.utils.AppUtility.Companion.debugLog

/**
 * Use to display progress view
 */
class ProgressView {
    companion object {
        private var progressDialog: Dialog? = null
        private var mContext: Context? = null
        private val TAG: String = ProgressView::class.java.name

        fun displayProgress(context: Context) {
            try {
                debugLog(TAG, " context $context dialog ${progressDialog?.context}")
                // The dialog stays bound to the context of the call that built it; later calls
                // with another activity still show that first dialog until clearProgress runs.
                if (progressDialog == null) {
                    val inflater =
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val progreeView = inflater.inflate(R.layout.dialog_loading, null)
                    progressDialog = Dialog(context, R.style.ProgressDialog)
                    progressDialog!!.setContentView(progreeView)
                    progressDialog!!.window?.setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    // Zero dim leaves the screen behind the dialog undarkened.
                    progressDialog!!.window?.setDimAmount(0f)
                }
                // The cast throws for a context that is not an Activity, and the catch below then
                // dismisses any existing dialog.
                if (!(context as Activity).isFinishing) {
                    progressDialog?.show()
                }
            } catch (e: Exception) {
                if (progressDialog != null) {
                    progressDialog?.dismiss()
                }
                e.printStackTrace()
            }
        }

        fun hideProgress() {
            try {
                Log.d(TAG, " hide progress$progressDialog")
                // Dismissal is posted to the main thread, so this may be called from any thread.
                // It takes effect only after the current main-thread work finishes, on the dialog
                // that was showing when it was posted.
                val dialog = progressDialog
                Handler(Looper.getMainLooper()).post {
                    if (dialog != null && dialog.isShowing) {
                        dialog.dismiss()
                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        fun clearProgress() {
            try {
                debugLog(TAG, "clear progress view called")
                hideProgress()
                // The field is cleared at once, but the posted dismissal holds its own reference,
                // so the old dialog is still dismissed.
                progressDialog = null

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

}
