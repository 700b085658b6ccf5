/*
 * Runs a two-step connect flow inside one container. onCreate shows ConnectFragment first, and
 * that fragment's button swaps in CheckVersionFragment. A back press steps back from that screen
 * or closes the activity. When a permission request with code 103 or 104 returns, the activity
 * either restarts the connection on CheckVersionFragment or shows one reusable dialog whose
 * Settings button opens this app's details page. permissionDialog is the state that the result
 * handler, displayAlertPopup and clearPermissionDialog share.
 */
package com.pelredor.myoliftqt.ui.session.ui.version

import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener
import com.pelredor.myoliftqt.ui.utils.AppUtility

class CheckVersionActivity : AppCompatActivity() {

    private val TAG = CheckVersionActivity::class.java.name
    /**
     * Holds one dialog across calls so that repeated denials reuse the same window. Only
     * clearPermissionDialog sets it back to null.
     */
    var permissionDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.check_version_activity)
        // Runs only on first creation. After a configuration change the fragment manager restores
        // the existing fragment and back stack, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ConnectFragment())
                .addToBackStack(null)
                .commit()

        }
    }


    override fun onBackPressed() {

        // ConnectFragment's own transaction is on the back stack, so the default behaviour would
        // pop it and leave the container empty; finishing avoids that. From CheckVersionFragment
        // the default pops back to ConnectFragment.
        if (supportFragmentManager.findFragmentById(R.id.container) is ConnectFragment) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Checks each name's current grant state and does not read grantResults. Returns true for an
     * empty array. If baseContext is null, the let yields null, which never equals
     * PERMISSION_GRANTED, so the result is false.
     */
    private fun allPermissionsGranted(permissions: Array<String>): Boolean {
        for (permission in permissions) {
            val isSelfPermitted = baseContext?.let {
                ContextCompat.checkSelfPermission(
                    it,
                    permission
                )
            } == PackageManager.PERMISSION_GRANTED
            if (isSelfPermitted.not()) {
                return false
            }
        }
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        AppUtility.debugLog(TAG, " onRequestPermissionsResult called")
        // Only codes 103 and 104 are handled here, and any other code goes to the superclass. In
        // the dialog text, this code labels 103 as Location and 104 as Bluetooth.
        if (requestCode == 103 || requestCode == 104) {
            if (allPermissionsGranted(permissions)) {
                clearPermissionDialog()
                // The connection restarts only if CheckVersionFragment is the fragment now shown.
                // Otherwise the grant is accepted with no further action.
                val fragment = supportFragmentManager.findFragmentById(R.id.container)
                if (fragment is CheckVersionFragment) {
                    fragment.initializeConnection()
                }
            } else {
                try {
                    val permissionName: String =
                        when (requestCode) {
                            103 -> "Location"
                            104 -> "Bluetooth"
                            else -> "few permissions"
                        }
                    val permissionText = when (requestCode) {
                        103 -> getString(R.string.connect_permission)
                        104 -> getString(R.string.connect_permission)
                        else -> ""
                    }
                    // The message is settings_permission_msg filled with the permission name and
                    // the connect_permission text. For example, code 104 passes Bluetooth as the
                    // first argument.
                    displayAlertPopup(
                        R.string.permission_required,
                        getString(
                            R.string.settings_permission_msg,
                            permissionName,
                            permissionText
                        ),
                        R.string.settings,
                        R.string.cancel,
                        dialogListener
                    )
                } catch (e: Exception) {
                    // Exceptions from building the strings or showing the dialog are printed, and
                    // the permission result is otherwise dropped.
                    e.printStackTrace()
                }

            }
        } else super.onRequestPermissionsResult(requestCode, permissions, grantResults)

    }

    /**
     * Builds a dialog that cannot be cancelled. Each button reports POSITIVE or NEGATIVE with
     * empty data to the listener and then dismisses the dialog.
     */
    fun displayAlertPopup(
        dialogTitle: Int, msg: String,
        positiveText: Int, negativeText: Int,
        onDialogActionListener: OnDialogActionListener
    ) {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setTitle(dialogTitle)
        builder.setPositiveButton(
            positiveText
        ) { dialog: DialogInterface, _: Int ->
            onDialogActionListener.onAction(DialogAction.POSITIVE, "")
            dialog.dismiss()
        }

        builder.setNegativeButton(
            negativeText
        ) { dialog: DialogInterface, _: Int ->
            onDialogActionListener.onAction(DialogAction.NEGATIVE, "")
            dialog.dismiss()
        }
        builder.setCancelable(false)

        // The builder becomes a dialog only when none is held. So the title, button labels and
        // listener from the first call stay in effect until clearPermissionDialog, and later calls
        // change only the message.
        if (permissionDialog == null) permissionDialog = builder.create()

        // A dialog already on screen is left alone, so a second denial while it shows does not
        // replace its message.
        if (permissionDialog != null && permissionDialog!!.isShowing.not()) {
            permissionDialog?.setMessage(msg)
            permissionDialog?.show()
        }
    }

    /**
     * Dismisses and drops the held dialog so that the next displayAlertPopup builds a fresh one.
     * Does nothing when no dialog is held.
     */
    fun clearPermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
            permissionDialog = null
        }

    }

    val dialogListener: OnDialogActionListener = object : OnDialogActionListener {
        override fun onAction(event: Any, data: Any?) {
            when (event) {
                // Only POSITIVE is acted on. NEGATIVE matches no branch, so only the dismiss done
                // in the button handler happens.
                DialogAction.POSITIVE -> {
                    //when settings button tapped-settings open
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", "com.pelredor.myoliftqt", null))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }
    }
}
