// Stand-in for the Facebook Graph API client (not served here): /me answers from the signed-in account; other requests succeed without content.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import org.json.JSONObject

enum class HttpMethod { GET, POST, DELETE }

class GraphResponse(val jsonObject: JSONObject?)

class GraphRequest(
    val accessToken: AccessToken?,
    val graphPath: String?,
    var parameters: Bundle? = null,
    val httpMethod: HttpMethod? = HttpMethod.GET,
    val callback: Callback? = null
) {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Runs the request and calls back on the main thread. */
    fun executeAsync() {
        val token = accessToken
        val body = if (graphPath == "me" && httpMethod == HttpMethod.GET && token != null)
            JSONObject().put("id", token.userId).put("name", token.name).put("email", token.email)
        else null
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(GraphResponse(body)) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) =
            GraphRequest(accessToken, "me", null, HttpMethod.GET) {
                callback?.onCompleted(it.jsonObject, it)
            }
    }
}
