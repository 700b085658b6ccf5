// Stand-in for the Facebook Login SDK (not served here): signs in with the email the user gives on the stand-in's sign-in screen.
package com.facebook.login

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import standin.AccountPromptActivity
import standin.nameOf

data class LoginResult(val accessToken: AccessToken, val recentlyGrantedPermissions: Set<String>)

class LoginManager private constructor() {
    private var permissions: Set<String> = emptySet()

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbackManager.loginCallback = callback
    }

    /** Opens the sign-in screen; its result comes back to the fragment's onActivityResult. */
    fun logInWithReadPermissions(fragment: Fragment, permissions: Collection<String>) {
        this.permissions = permissions.toSet()
        val intent = Intent(fragment.requireContext(), AccountPromptActivity::class.java)
            .putExtra(AccountPromptActivity.EXTRA_SERVICE, "Facebook")
        fragment.startActivityForResult(intent, REQUEST_CODE)
    }

    fun logOut() {
        AccessToken.setCurrentAccessToken(null)
    }

    internal fun deliver(resultCode: Int, data: Intent?, callback: FacebookCallback<LoginResult>) {
        val email = data?.getStringExtra(AccountPromptActivity.EXTRA_EMAIL)
        if (resultCode != Activity.RESULT_OK || email == null) {
            callback.onCancel()
            return
        }
        val token = AccessToken.forAccount(email, nameOf(email))
        AccessToken.setCurrentAccessToken(token)
        // Every requested permission is reported as granted, whereas the real SDK reports only
        // those the user granted in this login.
        callback.onSuccess(LoginResult(token, permissions))
    }

    companion object {
        const val REQUEST_CODE = 64206
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
