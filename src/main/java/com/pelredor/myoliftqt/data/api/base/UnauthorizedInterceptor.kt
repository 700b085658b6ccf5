/*
 * Adds headers to every outgoing OkHttp request and reacts to some error status codes before the
 * response reaches its caller. For each request, `intercept` sets the device language and, except
 * for `.zip` paths, a bearer token that `AppSharedPreferences` read once when the interceptor was
 * built. For a 400 response or the email-verification status, the error body is parsed into
 * `ErrorResponse`. Some error codes come back through `createResponseForErrorBody` with the
 * serialized error as the response message. Others go out as an EventBus event or a snackbar. A
 * 401 logs the app out, and a 500 shows a generic snackbar.
 */
package com.pelredor.myoliftqt.data.api.base

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiFailureErrorCodes
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder.ApiStatus
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.ErrorResponse
import com.pelredor.myoliftqt.eventbus.RedeemEvent
import com.pelredor.myoliftqt.eventbus.VerifyEmailEvent
import com.pelredor.myoliftqt.ui.utils.AppUtility

import java.io.IOException
import java.util.Locale

import kotlin.io.readText

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import org.greenrobot.eventbus.EventBus

class UnauthorizedInterceptor(val activity: FragmentActivity) : Interceptor {
    private val mAppSharedPref = AppSharedPreferences(activity)
    /**
     * Read only at construction, so a token saved after this interceptor is built is not sent by
     * this instance. A missing key yields an empty string, not null.
     */
    val token = mAppSharedPref.getStringValue("access_token", "")

    private val TAG = UnauthorizedInterceptor::class.java.name
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.addHeader("Accept-Language", Locale.getDefault().language)
        // Archive downloads are sent without the bearer token
        if (!chain.request().url.toUrl().path.contains(".zip")) {
            if (null != token) {
                builder.addHeader("Authorization", "Bearer $token")
            }
            // The token value is masked in the log, which only shows whether one is present.
            Log.d(TAG, "TOKEN IS================${if (token.isNullOrEmpty()) "<empty>" else "<redacted>"}")
        }
        var response = chain.proceed(builder.build())
        val responseCode = response.code
        val handler = Handler(Looper.getMainLooper())
        when (responseCode) {
            400, ApiStatus.VERIFY_SHOPIFY_EMAIL.value -> {
                // The response body stream can be read only once, so it is buffered here as a
                // string.
                val body = response.body?.charStream()?.readText()
                if (body != null) {
                    // The buffered string is put back as a new body with the same content type, so
                    // downstream code can still read the body after it is logged and parsed.
                    response = response.newBuilder()
                        .body(body.toResponseBody(response.body?.contentType()))
                        .build()
                }
                // When there is no body, this gives the text "null". Gson parses that text to
                // null, so none of the branches below runs.
                val sErrorBody = body.toString()
                Log.i(TAG, " Error:$sErrorBody")
                try {
                    val mGson = Gson()
                    val responseBody: ErrorResponse? =
                        mGson.fromJson(sErrorBody, object : TypeToken<ErrorResponse>() {}.type)
                    // Only errors that carry a message are handled. Any other error response is
                    // returned unchanged at the end of the method.
                    if (responseBody?.error_message != null) {
                        // The first three branches return early with the error serialized into the
                        // response message. The other two branches fall through and return the
                        // buffered response.
                        if (responseBody.isMergedUser()) {
                            return createResponseForErrorBody(response, responseBody)
                        } else if (responseBody.error==ApiFailureErrorCodes.NO_TREATMENT_FOUND.value){
                            return createResponseForErrorBody(response, responseBody)
                        } else if (response.code == ApiStatus.VERIFY_SHOPIFY_EMAIL.value || responseBody.error == ApiFailureErrorCodes.NO_RECORD_FOUND.value) {
                            return createResponseForErrorBody(response, responseBody)
                        } else if (responseBody.error == RedeemEvent.ZERO_ERROR.value) {
                            // This error code goes out as an EventBus event instead of a snackbar,
                            // for whichever subscriber handles email verification.
                            EventBus.getDefault()
                                .post(
                                    VerifyEmailEvent(
                                        RedeemEvent.ZERO_ERROR,
                                        responseBody.error_message
                                    )
                                )
                        } else {
                            // Interceptors run on OkHttp's worker thread, so UI work is posted to
                            // the main looper.
                            handler.post {
                                AppUtility.showSnackBar(
                                    responseBody.error_message,
                                    activity as Activity
                                )
                            }
                        }
                    }
                } catch (e: Exception) {
                    handler.post { AppUtility.displayException(activity, e) }
                } catch (e: Throwable) {
                    // Also catches `Error` subclasses, which the `Exception` clause above does not
                    // cover.
                    handler.post { AppUtility.handleException(activity, e) }
                }
            }

            401 -> {
                // The response is still returned to the caller after logout starts.
                ApiRepository(activity).logoutApp()
            }

            500 -> {
                handler.post { AppUtility.showSnackBar(" Internal Server error ", activity as Activity) }
            }
        }
        return response
    }

    // Rebuilds the response with the serialized error as its message
    private fun createResponseForErrorBody(
        response: Response,
        responseBody: ErrorResponse
    ): Response {
        // Builds a new response rather than copying the old one. Every field of the original is
        // copied across, and only the message is replaced with the JSON of `responseBody`.
        val originalBody = Response.Builder().code(response.code)
        val gson = Gson()
        val jsonString = gson.toJson(responseBody)
        return originalBody
            .message(jsonString)
            .request(response.request)
            .protocol(response.protocol)
            .handshake(response.handshake)
            .headers(response.headers)
            .body(response.body)
            .networkResponse(response.networkResponse)
            .cacheResponse(response.cacheResponse)
            .priorResponse(response.priorResponse)
            .sentRequestAtMillis(response.sentRequestAtMillis)
            .receivedResponseAtMillis(response.receivedResponseAtMillis)
            .build()
    }

    companion object
}
