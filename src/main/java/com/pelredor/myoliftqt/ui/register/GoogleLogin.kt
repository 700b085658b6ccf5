/*
 * Wraps Google One Tap sign-in in one shared object. initGoogle builds the SignInClient and a
 * request offering both saved passwords and Google ID tokens, and stores both in fields.
 * callGoogle and signOut do nothing until initGoogle has run. On success, callGoogle launches the
 * One Tap UI from the given fragment with request code 5, so that fragment's result handler
 * receives the credential. Failures are logged and shown in a snackbar.
 */
package com.pelredor.myoliftqt.ui.register

import android.content.IntentSender
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.ui.utils.AppUtility

object GoogleLogin {

    val TAG = GoogleLogin::class.java.name
    lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest
    fun initGoogle(activity: FragmentActivity):SignInClient {

          oneTapClient = Identity.getSignInClient(activity)
          // Filtering by authorized accounts is off, so every Google account on the device is
          // offered, not only ones used before; auto-select is off, so the user must always pick
          // one.
          signInRequest = BeginSignInRequest.builder().setPasswordRequestOptions(
            BeginSignInRequest.PasswordRequestOptions.builder().setSupported(true).build())
            .setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                .setSupported(true).setServerClientId((activity.getString(R.string.default_web_client_id))).
                    setFilterByAuthorizedAccounts(false).build()).setAutoSelectEnabled(false).build()
        return oneTapClient
        }


    public fun callGoogle(fragment: Fragment) {
        if (this::oneTapClient.isInitialized)
        oneTapClient.beginSignIn(signInRequest)
            .addOnSuccessListener { result ->
                try {
                    AppUtility.debugLog(TAG, " google success " + result.toString())

                    // The result arrives asynchronously, so the launch is skipped if the fragment
                    // has been detached by then.
                    if (fragment.activity != null && fragment.isAdded)
                        fragment.startIntentSenderForResult(result.pendingIntent.intentSender, 5, null, 0, 0, 0, null)
                } catch (e: IntentSender.SendIntentException) {
                    Log.e(TAG, "Couldn't start One Tap UI: ${e.localizedMessage}")
                }
            }
            .addOnFailureListener {
                AppUtility.debugLog(TAG, " google failure " + it.message)
                AppUtility.showSnackBar(it.message, fragment.activity)
            }
    }

    fun signOut(){
        if (this::oneTapClient.isInitialized)
            oneTapClient.signOut()
    }

}
