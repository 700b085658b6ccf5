package com.pelredor.myoliftqt.Utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder

object Utility {

    /**
     * The command as the 4 bytes written to the device's characteristic: the low 32 bits,
     * least significant byte first (a BLE uint32).
     */
    fun longToBytes(value: Long): ByteArray = ByteArray(4) { i -> (value shr (8 * i)).toByte() }

    /**
     * Opens the AI skin tool in the browser for the user with this uuid; type tells the tool
     * which flow to start.
     */
    fun displayAITool(context: Context, uuid: String, type: Int) {
        val baseUrl = if (RetrofitBuilder.SERVER_TYPE == 4) RetrofitBuilder.AI_URL_PROD else RetrofitBuilder.AI_URL
        val uri = Uri.parse(baseUrl).buildUpon()
            .appendQueryParameter("uuid", uuid)
            .appendQueryParameter("type", type.toString())
            .build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    fun secondsToMinutes(seconds: Int): Int = seconds / 60
}
