// Stand-in for Firebase's Kotlin entry point (firebase-common-ktx, not served here): the object the product extensions hang on.
package com.google.firebase.ktx

object Firebase
