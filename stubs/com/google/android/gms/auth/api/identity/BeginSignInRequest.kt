// Stand-in for Google One Tap sign-in (play-services-auth, not served here): the request's options, kept as given.
package com.google.android.gms.auth.api.identity

class BeginSignInRequest(
    val passwordRequestOptions: PasswordRequestOptions?,
    val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions?,
    val isAutoSelectEnabled: Boolean
) {
    class Builder {
        /**
         * Options that are not set stay null here, while the real builder starts each at a default
         * that is not supported.
         */
        private var password: PasswordRequestOptions? = null
        private var idToken: GoogleIdTokenRequestOptions? = null
        private var autoSelect = false
        fun setPasswordRequestOptions(options: PasswordRequestOptions) = apply { password = options }
        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { idToken = options }
        fun setAutoSelectEnabled(enabled: Boolean) = apply { autoSelect = enabled }
        fun build() = BeginSignInRequest(password, idToken, autoSelect)
    }

    class PasswordRequestOptions(val isSupported: Boolean) {
        class Builder {
            private var supported = false
            fun setSupported(supported: Boolean) = apply { this.supported = supported }
            fun build() = PasswordRequestOptions(supported)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    class GoogleIdTokenRequestOptions(val isSupported: Boolean, val serverClientId: String?, val filterByAuthorizedAccounts: Boolean) {
        class Builder {
            private var supported = false
            private var clientId: String? = null
            private var filter = true
            fun setSupported(supported: Boolean) = apply { this.supported = supported }
            fun setServerClientId(id: String) = apply { clientId = id }
            fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { this.filter = filter }
            fun build() = GoogleIdTokenRequestOptions(supported, clientId, filter)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
