/*
 * Turns a failed Retrofit call into a readable message and an HTTP code. getErrorMessage(Response)
 * reads the error body as text and tries to parse it as JSON. If that fails, it falls back to the
 * raw text. getErrorMessage(Throwable) only unwraps HttpException, handing its response to the
 * first overload. errorCodeFrom returns the HTTP status, or 0 for any other throwable.
 */
package com.pelredor.myoliftqt.data.api.base

import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

object RestErrorReader {

    private val TAG = RestErrorReader::class.java.simpleName

    /**
     * Must be called on a response that has an error body, since !! throws on null. Lines are
     * joined with no separator, so "{" and "\"error\":\"x\"}" become "{\"error\":\"x\"}".
     */
    private fun getErrorBodyMessage(response: Response<*>): String {
        val sb = StringBuilder()
        val bufferedReader: BufferedReader
        bufferedReader =
            BufferedReader(InputStreamReader(response.errorBody()!!.byteStream()))
        try {
            var inputLine: String?
            while (true) {
                inputLine = bufferedReader.readLine()
                if (inputLine == null) break
                sb.append(inputLine)
            }
            return sb.toString()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return ""
    }

    fun getErrorMessage(response: Response<*>): String {
        val errorBodyMessage = getErrorBodyMessage(response)
        try {
            val mError = JSONObject(errorBodyMessage)
            // Keys are tried in this order, so errorDetail wins when a body also has error.
            if (mError.has("errorDetail")) {
                return mError.getString("errorDetail")
            } else if (mError.has("error")) {
                return mError.getString("error")
            } else if (mError.has("error_description")) {
                return mError.getString("error_description")
            } else {
                // Valid JSON with none of the three keys yields an empty message.
                return ""
            }
        } catch (e: JSONException) {
            Log.w(TAG, "error message is not in JSON")
            // Plain-text bodies are returned as they are; HTML or broken JSON are dropped
            return if (!errorBodyMessage.startsWith("<") && !errorBodyMessage.startsWith("{")) {
                // For example, a body reading Not allowed comes back unchanged.
                errorBodyMessage
            } else {
                ""
            }
        }
    }

    /**
     * Returns null for non-HTTP throwables and for an HttpException with no response.
     */
    fun getErrorMessage(throwable: Throwable): String? {
        var errorMessage: String? = null
        if (throwable is HttpException) {
            val errorResponse = throwable.response()
            if (errorResponse != null) {
                errorMessage = getErrorMessage(errorResponse)
            }
        }
        return errorMessage
    }

    fun errorCodeFrom(throwable: Throwable): Int {
        return if (throwable is HttpException) {
            (throwable as HttpException).code()
        } else {
            // Non-HTTP failures such as IOException report 0.
            0
        }
    }
}
