// Stand-in for Firebase Authentication (not served here): a provider sign-in answers with an account for the email the user gives.
package com.google.firebase.auth

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.UUID
import standin.askAccount
import standin.nameOf

class FirebaseUser(val uid: String, val email: String, val displayName: String?)

class AuthResult(val user: FirebaseUser?)

class FirebaseAuthException(message: String) : Exception(message)

class OAuthProvider private constructor(val providerId: String, val scopes: List<String>) {
    class Builder internal constructor(private val providerId: String) {
        private var scopes: List<String> = emptyList()
        fun setScopes(scopes: List<String>) = apply { this.scopes = scopes }
        fun build() = OAuthProvider(providerId, scopes)
    }

    companion object {
        @JvmStatic
        fun newBuilder(providerId: String) = Builder(providerId)
    }
}

class FirebaseAuth private constructor() {
    /**
     * This is held in memory only, so it is null after the process restarts, whereas Firebase
     * restores the signed-in user.
     */
    var currentUser: FirebaseUser? = null
        private set

    /** The stand-in signs in within the app, so no sign-in is ever left pending. */
    val pendingAuthResult: Task<AuthResult>? = null

    fun startActivityForSignInWithProvider(activity: Activity, provider: OAuthProvider): Task<AuthResult> {
        val source = TaskCompletionSource<AuthResult>()
        askAccount(activity, provider.providerId) { email ->
            if (email == null) {
                source.setException(FirebaseAuthException("Sign-in with ${provider.providerId} was cancelled"))
            } else {
                // The uid is a name-based UUID of the lowercased email, so the same email always
                // gets the same uid, where Firebase's server assigns it.
                val user = FirebaseUser(UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString(), email, nameOf(email))
                currentUser = user
                source.setResult(AuthResult(user))
            }
        }
        return source.task
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance() = instance
    }
}
