package com.pelredor.myoliftqt.data.api.base

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.pelredor.myoliftqt.ui.aesthetician.base.DialogAction
import com.pelredor.myoliftqt.ui.aesthetician.base.OnDialogActionListener

/**
 * Answers the app-update popup of ApiRepository.checkForUpdate: the update button opens the app's
 * store page, not now only closes the popup.
 */
class CheckForUpdateDialogListener(private val apiRepository: ApiRepository) : OnDialogActionListener {
    override fun onAction(event: Any, data: Any?) {
        if (event != DialogAction.POSITIVE) return
        val context = apiRepository.context
        try {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
