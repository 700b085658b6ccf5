// Stand-in for the Facebook Login SDK (not served here): the token of the account the user signed in with.
package com.facebook

import java.util.UUID

/** The stand-in's token carries the signed-in account itself, which GraphRequest's /me answers. */
data class AccessToken(val token: String, val userId: String, val name: String, val email: String) {
    companion object {
        private var current: AccessToken? = null

        @JvmStatic
        fun getCurrentAccessToken(): AccessToken? = current

        @JvmStatic
        fun setCurrentAccessToken(token: AccessToken?) {
            current = token
        }

        /** A new token for [email]; the user id stays the same for the same email. */
        internal fun forAccount(email: String, name: String) = AccessToken(
            UUID.randomUUID().toString(),
            UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString(), name, email
        )
    }
}
