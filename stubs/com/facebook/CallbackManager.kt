// Stand-in for the Facebook Login SDK (not served here): hands the sign-in screen's result to the registered callback.
package com.facebook

import android.content.Intent
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult

class CallbackManager private constructor() {
    internal var loginCallback: FacebookCallback<LoginResult>? = null

    /** True when the result was the sign-in screen's. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        if (requestCode != LoginManager.REQUEST_CODE) return false
        loginCallback?.let { LoginManager.getInstance().deliver(resultCode, data, it) }
        return true
    }

    object Factory {
        fun create() = CallbackManager()
    }
}
