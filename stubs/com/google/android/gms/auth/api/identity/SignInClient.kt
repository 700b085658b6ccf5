// Stand-in for Google One Tap sign-in (play-services-auth, not served here): the stand-in's sign-in screen asks for the email of the account.
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID
import standin.AccountPromptActivity
import standin.nameOf

object Identity {
    @JvmStatic
    fun getSignInClient(activity: Activity) = SignInClient(activity)
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class SignInCredential(val id: String, val displayName: String?, val googleIdToken: String?, val password: String?)

class SignInClient(private val activity: Activity) {

    /** Answers with the sign-in screen to start for a result. */
    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val intent = Intent(activity, AccountPromptActivity::class.java)
            .putExtra(AccountPromptActivity.EXTRA_SERVICE, "Google")
        return Tasks.forResult(BeginSignInResult(
            PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_IMMUTABLE)))
    }

    /** The account given on the sign-in screen; ApiException when it was cancelled. */
    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val email = data?.getStringExtra(AccountPromptActivity.EXTRA_EMAIL)
            ?: throw ApiException(Status.RESULT_CANCELED)
        return SignInCredential(email, nameOf(email), UUID.randomUUID().toString(), null)
    }

    fun signOut(): Task<Void?> = Tasks.forResult(null)
}
